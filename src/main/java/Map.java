/*
 * Lays out each level's ground as one tall two-tile layer on the canvas and slides it down each
 * frame. The constructor loads the shared tile image before setMap builds the layer from it;
 * scrollMap then moves curY toward 0 and asks the canvas for the boss once.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * The scrolling ground of a level. It starts with its bottom on the bottom of the screen and moves
 * down until its top reaches the top of the screen; then the level's boss comes.
 */
public class Map {

	public static final int TILE_W = 16; // 地图块的宽、高
	public static final int TILE_H = 16;
	/**
	 * 96 rows of 16 px give 1536 px of ground, so the ground scrolls for more than 1300 frames:
	 * enough for the deepest NpcMap row (-1254) to come on screen first.
	 */
	public static final int ROWS = 96;

	public static Image imgTile; // 地图块的图片，每关两块

	public int curY; // 地图在屏幕上的y
	public int scrollSpeed = 1; // 每帧卷动的像素
	public boolean bossMaked; // 本关的boss是否已经产生
	public MyCanvas myCanvas; // MyCanvas指针

	public Map(MyCanvas canvas, int level) {
		this.myCanvas = canvas;
		try {
			imgTile = Image.createImage("/map.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		setMap(level);
	}

	/**
	 * Builds the ground of the level as the canvas's layerMap. Each level has its own two tiles,
	 * laid as a chequerboard so that the ground can be seen moving.
	 */
	public void setMap(int level) {
		// Rounds up to whole tiles, e.g. a 176 px wide screen gives (176 + 15) / 16 = 11 columns.
		int cols = (myCanvas.width + TILE_W - 1) / TILE_W;
		TiledLayer layer = new TiledLayer(cols, ROWS, imgTile, TILE_W, TILE_H);
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < cols; col++) {
				// Cell 0 means empty in a TiledLayer, hence the +1: level 1 uses tiles 1 and 2,
				// level 2 uses tiles 3 and 4.
				layer.setCell(col, row, (level - 1) * 2 + (row + col) % 2 + 1);
			}
		}
		// Starts negative, e.g. a 208 px screen gives 208 - 1536 = -1328.
		curY = myCanvas.height - layer.getHeight();
		layer.setPosition(0, curY);
		myCanvas.layerMap = layer;
	}

	/**
	 * Called once a frame. Once the ground has stopped, the level's boss is made, once.
	 */
	public void scrollMap() {
		if (curY < 0) {
			curY += scrollSpeed;
			myCanvas.layerMap.setPosition(0, curY);
		} else if (!bossMaked) {
			myCanvas.makeBoss();
			bossMaked = true;
		}
	}
}
