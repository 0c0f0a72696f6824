/**
 * Holds four spawn tables of enemy rows and, when built, points the canvas's curNpcMap at the one
 * chosen by an id from 1 to 4. Each row holds five ints in the order of the Npc constructor's
 * leading parameters: type constant, start x, start y, and the x and y steps applied by each
 * move() call. Start y values are negative, placing entries above the screen's top edge, and they
 * mostly grow in size further down each table. The tables are instance fields, so every NpcMap
 * builds its own arrays, and the canvas ends up holding a reference to this instance's array.
 */
public class NpcMap {

	/**
	 * The constructor below never assigns this field; it works only through its cvs parameter.
	 */
	public MyCanvas myCanvas;
	//[npc][x][y][dx][dy]
	int[][] npcMap1 = {
			{ Npc.NPC_PLANE2, 50, -11, 0, 3 },
			{ Npc.NPC_PLANE2, 142, -18, 0, 3 },
			{ Npc.NPC_PLANE2, 98, -37, 0, 3 },

			{ Npc.NPC_CANNON3, 2, -51, 0, 1 },
			{ Npc.NPC_CANNON3, 23, -86, 0, 1 },
			{ Npc.NPC_PLANE2, 114, -88, -2, 3 },
			{ Npc.NPC_PLANE2, 141, -99, -2, 3 },
			{ Npc.NPC_PLANE2, 169, -108, -2, 3 }, 
			{ Npc.NPC_PLANE2, 189, -115, -2, 3 },
			{ Npc.NPC_CANNON3, 25, -120, 0, 1 },
			{ Npc.NPC_PLANE2, 92, -130, 0, 3 },

			{ Npc.NPC_CANNON2, 151, -143, 0, 1 },

			{ Npc.NPC_PLANE3, 7, -159, 3, 4 }, 
			{ Npc.NPC_PLANE3, 37, -171, 2, 4 },
			{ Npc.NPC_PLANE3, 65, -182, 1, 4 },
			{ Npc.NPC_PLANE3, 95, -194, 0, 4 }, 
			{ Npc.NPC_PLANE3, 131, -202, -2, 4 }, 
			{ Npc.NPC_PLANE3, 100, -210, -2, 1 },
			{ Npc.NPC_PLANE3, 163, -212, -3, 4 },

			{ Npc.NPC_CANNON3, 114, -223, 0, 1 },
			{ Npc.NPC_PLANE2, 163, -245, 0, 3 },
			{ Npc.NPC_PLANE2, 89, -248, 0, 4 },

			{ Npc.NPC_PLANE2, 71, -261, 1, 4 }, 
			{ Npc.NPC_PLANE2, 112, -262, -1, 4 },
			{ Npc.NPC_PLANE2, 55, -275, 1, 4 }, 
			{ Npc.NPC_PLANE2, 124, -276, -1, 4 }, 

			{ Npc.NPC_PLANE3, 104, -285, 2, 1 },
			{ Npc.NPC_PLANE2, 38, -287, 1, 4 }, 
			{ Npc.NPC_PLANE1, 46, -288, 0, 3 },
			{ Npc.NPC_PLANE2, 142, -288, -1, 4 },

			{ Npc.NPC_CANNON1, 3, -297, 0, -4 },

			{ Npc.NPC_PLANE2, 96, -313, 0, 4 },
			{ Npc.NPC_PLANE3, 145, -330, -2, 1 },
			{ Npc.NPC_PLANE2, 94, -336, -2, 4 }, 
			{ Npc.NPC_PLANE2, 92, -356, 2, 4 },
			{ Npc.NPC_PLANE1, 186, -368, 0, 3 },

			{ Npc.NPC_CANNON3, 21, -378, 0, 1 },
			{ Npc.NPC_CANNON3, 149, -380, 0, 1 },

			{ Npc.NPC_CANNON1, 64, -410, 0, -4 },

			{ Npc.NPC_CANNON2, 159, -430, 0, -3 },

			{ Npc.NPC_PLANE3, 12, -438, 3, 1 }, 

			{ Npc.NPC_PLANE2, 55, -453, 0, 3 }, 
			{ Npc.NPC_PLANE2, 127, -453, 0, 3 }, 
			{ Npc.NPC_PLANE3, 11, -465, 3, 1 }, 
			{ Npc.NPC_PLANE2, 55, -475, 0, 3 }, 
			{ Npc.NPC_PLANE2, 127, -475, 0, 3 },
			{ Npc.NPC_PLANE3, 12, -493, 3, 1 },
			{ Npc.NPC_PLANE2, 54, -502, 0, 3 },
			{ Npc.NPC_PLANE2, 127, -504, 0, 3 },

			{ Npc.NPC_CANNON2, 41, -530, 1, 2 }, 

			{ Npc.NPC_CANNON2, 145, -557, -2, 2 }, 

			{ Npc.NPC_PLANE3, 93, -570, 0, 4 }, 
			{ Npc.NPC_PLANE3, 61, -584, 1, 4 }, 
			{ Npc.NPC_PLANE3, 131, -585, -1, 4 },
			{ Npc.NPC_PLANE3, 38, -603, 2, 4 }, 
			{ Npc.NPC_PLANE3, 153, -607, -2, 4 }, 

			{ Npc.NPC_CANNON3, 89, -632, 0, 1 },
			{ Npc.NPC_CANNON3, 121, -660, 0, 1 },
			{ Npc.NPC_CANNON3, 155, -693, 0, 1 },

			{ Npc.NPC_PLANE3, 22, -720, -2, 3 }, 
			{ Npc.NPC_PLANE3, 92, -738, 0, 3 },
			{ Npc.NPC_PLANE3, 165, -723, 2, 3 },
			{ Npc.NPC_PLANE3, 20, -756, -2, 3 },
			{ Npc.NPC_PLANE3, 164, -762, 2, 3 },
			{ Npc.NPC_PLANE3, 93, -774, 0, 3 },
			{ Npc.NPC_PLANE3, 20, -788, -2, 3 },
			{ Npc.NPC_PLANE3, 164, -792, -2, 3 },

			{ Npc.NPC_CANNON2, 91, -816, 0, 1 },

			{ Npc.NPC_CANNON3, 26, -830, 0, 1 }, 
			{ Npc.NPC_CANNON3, 26, -862, 0, 1 },

			{ Npc.NPC_CANNON2, 150, -878, -1, 1 },

			{ Npc.NPC_PLANE2, 59, -912, 0, 5 },
			{ Npc.NPC_PLANE2, 140, -928, 0, 5 },
			{ Npc.NPC_PLANE2, 87, -947, 0, 5 },
			{ Npc.NPC_PLANE2, 27, -976, 0, 5 },
			{ Npc.NPC_PLANE2, 128, -1000, 0, 5 },

			{ Npc.NPC_CANNON3, 7, -1020, 0, 1 }, 
			{ Npc.NPC_CANNON3, 172, -1019, 0, 1 },
			{ Npc.NPC_PLANE2, 61, -1032, 0, 5 },

			{ Npc.NPC_CANNON3, 8, -1058, 0, 1 }, 
			{ Npc.NPC_CANNON3, 173, -1060, 0, 1 },
			{ Npc.NPC_PLANE2, 91, -1076, 0, 5 },

			{ Npc.NPC_CANNON3, 9, -1094, 0, 1 }, 
			{ Npc.NPC_CANNON3, 173, -1098, 0, 1 },
			{ Npc.NPC_PLANE2, 55, -1102, 1, 5 },
			{ Npc.NPC_PLANE2, 127, -1105, -1, 5 },

			{ Npc.NPC_CANNON3, 9, -1133, 0, 1 }, 
			{ Npc.NPC_CANNON3, 175, -1140, 0, 1 },

			{ Npc.NPC_PLANE3, 77, -1180, 0, 4 },
			{ Npc.NPC_PLANE3, 39, -1197, 1, 4 },
			{ Npc.NPC_PLANE3, 129, -1197, -1, 4 },
			{ Npc.NPC_PLANE3, 16, -1221, 2, 4 },
			{ Npc.NPC_PLANE3, 156, -1224, -2, 4 },
			{ Npc.NPC_PLANE3, 67, -1252, -1, 4 },
			{ Npc.NPC_PLANE3, 120, -1254, 1, 4 },

	};

	/**
	 * Second table, chosen by id 2, built largely from NPC_CANNON1 rows, which are fixed. In
	 * Npc.move() their y changes by dy only while map.curY is negative, so { NPC_CANNON1, 29,
	 * -167, 0, -4 } rises 4 per call in that phase and stays put afterwards. Some rows also appear
	 * in npcMap1, such as { NPC_PLANE2, 163, -245, 0, 3 }, and some share a y, such as the two
	 * cannons at -252.
	 */
	int[][] npcMap2 = {

			{ Npc.NPC_PLANE3, 79, -26, 0, 2 },
			{ Npc.NPC_PLANE3, 79, -46, 0, 2 },
			{ Npc.NPC_CANNON1, 170, -59, 0, 1 },
			{ Npc.NPC_CANNON1, 155, -83, 0, 1 },
			{ Npc.NPC_CANNON1, 155, -113, 0, 1 },

			{ Npc.NPC_PLANE3, 16, -128, 2, 3 }, 
			{ Npc.NPC_PLANE2, 92, -130, 0, 3 },
			{ Npc.NPC_PLANE3, 159, -131, -2, 3 },
			{ Npc.NPC_PLANE3, 14, -155, 2, 3 }, 
			{ Npc.NPC_PLANE3, 159, -165, -2, 3 },

			{ Npc.NPC_CANNON1, 29, -167, 0, -4 },

			{ Npc.NPC_PLANE3, 13, -182, 2, 3 },
			{ Npc.NPC_CANNON2, 74, -185, 0, -3 },
			{ Npc.NPC_PLANE3, 156, -191, -2, 3 },
			{ Npc.NPC_PLANE3, 100, -210, -2, 1 },
			{ Npc.NPC_PLANE2, 36, -210, 2, 3 }, 
			{ Npc.NPC_PLANE3, 73, -228, -2, 1 },

			{ Npc.NPC_CANNON1, 6, -231, 0, 1 },

			{ Npc.NPC_PLANE2, 163, -245, 0, 3 },

			{ Npc.NPC_CANNON1, 6, -252, 0, 1 }, 
			{ Npc.NPC_CANNON1, 30, -252, 0, 1 },

			{ Npc.NPC_PLANE4, 93, -255, 1, 4 },

			{ Npc.NPC_CANNON1, 4, -279, 0, 1 },

			{ Npc.NPC_PLANE3, 104, -285, 2, 1 },
			{ Npc.NPC_PLANE1, 46, -288, 0, 3 },

			{ Npc.NPC_PLANE4, 94, -288, 2, 4 },

			{ Npc.NPC_CANNON1, 3, -297, 0, -4 },

			{ Npc.NPC_PLANE3, 93, -309, 1, 4 },
			{ Npc.NPC_PLANE3, 83, -313, 0, 1 },
			{ Npc.NPC_PLANE3, 145, -330, -2, 1 },
			{ Npc.NPC_PLANE3, 91, -332, -1, 4 },

			{ Npc.NPC_CANNON1, 106, -350, 0, -4 },

			{ Npc.NPC_PLANE3, 91, -352, 1, 4 },
			{ Npc.NPC_PLANE1, 186, -368, 0, 3 },

			{ Npc.NPC_PLANE4, 85, -385, 1, 4 },
			{ Npc.NPC_PLANE4, 76, -390, 0, 4 },
			{ Npc.NPC_CANNON2, 35, -399, 0, -3 },
			{ Npc.NPC_CANNON2, 87, -408, 0, 1 },			
			{ Npc.NPC_PLANE4, 42, -410, 1, 4 },

			{ Npc.NPC_CANNON1, 64, -410, 0, -4 },

			{ Npc.NPC_CANNON2, 159, -430, 0, -3 },

			{ Npc.NPC_PLANE3, 11, -479, 0, 3 },
			{ Npc.NPC_PLANE3, 11, -503, 1, 3 },
			{ Npc.NPC_PLANE3, 10, -529, 2, 3 },
			{ Npc.NPC_PLANE3, 9 , -556, 3, 3 },
			{ Npc.NPC_PLANE3, 9 , -581, 4, 3 },

			{ Npc.NPC_CANNON1, 113, -655, 0, -4 },

			{ Npc.NPC_CANNON1, 56, -694, 0, 1 }, 
			{ Npc.NPC_CANNON1, 22, -720, 0, 1 },
			{ Npc.NPC_CANNON1, 97, -720, 0, 1 },
			{ Npc.NPC_CANNON1, 22, -752, 0, 1 },
			{ Npc.NPC_CANNON1, 130, -759, 0, 1 },
			{ Npc.NPC_CANNON1, 23, -791, 0, 1 },
			{ Npc.NPC_CANNON1, 104, -801, 0, 1 },

			{ Npc.NPC_CANNON2, 60, -828, 0, 1 },

			{ Npc.NPC_PLANE3, 77, -926, 0, 4 },
			{ Npc.NPC_PLANE3, 67, -955, 2, 4 },
			{ Npc.NPC_PLANE3, 95, -955, -2, 4 },
			{ Npc.NPC_PLANE3, 77, -978, 0, 4 },
			{ Npc.NPC_PLANE3, 64, -996, 2, 4 },
			{ Npc.NPC_PLANE3, 97, -1002, -2, 4 },

			{ Npc.NPC_PLANE2, 22, -1028, 0, 4 },

			{ Npc.NPC_PLANE4, 46, -1079, 1, 4 },

			{ Npc.NPC_CANNON1, 23, -1083, 0, 1 },
			{ Npc.NPC_CANNON1, 117, -1084, 0, 1 },

			{ Npc.NPC_CANNON1, 23, -1181, 0, 1 },
			{ Npc.NPC_CANNON1, 117, -1182, 0, 1 },
	};

	/**
	 * Third table, chosen by id 3, mixing NPC_PLANE4 waves with NPC_CANNON1 pairs near both side
	 * edges. NPC_PLANE4 is not fixed, so { NPC_PLANE4, 106, -1182, -4, 3 } moves 4 left and 3 down
	 * on every move() call. After 27 calls curX is 106 - 108 = -2, below 0, and Npc.move() removes
	 * it.
	 */
	int[][] npcMap3 = {

			{ Npc.NPC_PLANE4, 89, -33, 0, 4 }, 
			{ Npc.NPC_PLANE4, 89, -56, 1, 4 },
			{ Npc.NPC_PLANE4, 89, -77, -1, 4 },
			{ Npc.NPC_PLANE4, 90, -96, 0, 4 },

			{ Npc.NPC_CANNON1, 40, -152, 0, 1 }, 
			{ Npc.NPC_CANNON1, 135, -152, 0, 1 },

			{ Npc.NPC_CANNON1, 29, -167, 0, -4 },

			{ Npc.NPC_CANNON1, 137, -185, 0, 1 }, 
			{ Npc.NPC_CANNON2, 74, -185, 0, -3 },
			{ Npc.NPC_CANNON1, 39, -186, 0, 1 },
			{ Npc.NPC_PLANE2, 36, -210, 2, 3 },
			{ Npc.NPC_CANNON1, 40, -217, 0, 1 },
			{ Npc.NPC_CANNON1, 137, -219, 0, 1 },
			{ Npc.NPC_PLANE3, 73, -228, -2, 1 },
			{ Npc.NPC_CANNON1, 41, -250, 0, 1 },
			{ Npc.NPC_CANNON1, 137, -250, 0, 1 },

			{ Npc.NPC_PLANE4, 93, -255, 1, 4 },

			{ Npc.NPC_PLANE4, 94, -288, 2, 4 },

			{ Npc.NPC_PLANE3, 83, -313, 0, 1 },

			{ Npc.NPC_PLANE2, 30, -348, 2, 3 },
			{ Npc.NPC_PLANE2, 144, -349, -2, 3 },
			{ Npc.NPC_CANNON1, 106, -350, 0, -4 },

			{ Npc.NPC_PLANE2, 55, -373, 2, 3 },
			{ Npc.NPC_PLANE2, 126, -375, -2, 3 },

			{ Npc.NPC_PLANE4, 85, -385, 1, 4 }, 
			{ Npc.NPC_PLANE4, 76, -390, 0, 4 },
			{ Npc.NPC_PLANE2, 78, -397, 2, 3 }, 
			{ Npc.NPC_PLANE2, 105, -397, -2, 3 }, 

			{ Npc.NPC_CANNON2, 35, -399, 0, -3 },

			{ Npc.NPC_PLANE4, 42, -410, 1, 4 }, 

			{ Npc.NPC_PLANE2, 90, -423, 0, 4 },

			{ Npc.NPC_CANNON2, 24, -474, 0, 1 }, 
			{ Npc.NPC_CANNON2,151, -475, 0, 1 }, 

			{ Npc.NPC_PLANE4, 78, -554, 1, 5 },
			{ Npc.NPC_PLANE4, 110, -574, -1, 5 },
			{ Npc.NPC_PLANE4, 57, -585, 1, 5 },
			{ Npc.NPC_PLANE4, 39, -619, 1, 5 },
			{ Npc.NPC_PLANE4, 159, -639, -1, 5 },

			{ Npc.NPC_CANNON1, 113, -655, 0, -4 },

			{ Npc.NPC_CANNON1, 5, -711, 0, 1 }, 
			{ Npc.NPC_CANNON1, 167, -715, 0, 1 },
			{ Npc.NPC_CANNON1, 5, -776, 0, 1 }, 
			{ Npc.NPC_CANNON1, 166, -778, 0, 1 },
			{ Npc.NPC_CANNON1, 6, -842, 0, 1 }, 
			{ Npc.NPC_CANNON1, 165, -843, 0, 1 },

			{ Npc.NPC_CANNON2, 90, -840, 0, 1 }, 

			{ Npc.NPC_PLANE2, 21, -929, 1, 3 },
			{ Npc.NPC_PLANE2, 22, -950, 2, 3 },
			{ Npc.NPC_PLANE2, 19, -976, 3, 3 },
			{ Npc.NPC_PLANE2, 155, -985, -1, 3 },
			{ Npc.NPC_PLANE2, 156, -1009, -2, 3 },
			{ Npc.NPC_PLANE2, 22, -1028, 0, 4 },
			{ Npc.NPC_PLANE2, 156, -1035, -3, 3 },
			{ Npc.NPC_PLANE2, 27, -1049, 1, 4 }, 
			{ Npc.NPC_PLANE2, 49, -1067, 2, 4 }, 

			{ Npc.NPC_PLANE4, 46, -1079, 1, 4 },

			{ Npc.NPC_PLANE2, 49, -1093, 3, 4 }, 

			{ Npc.NPC_PLANE4, 163, -1155, -1, 3 },
			{ Npc.NPC_PLANE4, 145, -1164, -2, 3 },
			{ Npc.NPC_PLANE4, 124, -1174, -3, 3 },
			{ Npc.NPC_PLANE4, 106, -1182, -4, 3 },
	};

	/**
	 * Fourth table, chosen by id 4, and the only one with NPC_TANK1 rows; the inline markers
	 * divide it into groups. Tanks are fixed, so { NPC_TANK1, 113, -278, 7, 3 } gains 7 in x on
	 * every move() call, reaching 113 + 7 * 12 = 197 after 12 calls, while its y grows by 3 only
	 * while map.curY is negative. Identical rows, such as the two { NPC_TANK1, 93, -297, 8, 3 },
	 * are separate entries.
	 */
	int[][] npcMap4 = {

			//起
			{ Npc.NPC_CANNON3, 21, -15, 0, 1 }, 
			{ Npc.NPC_CANNON3, 21, -43, 0, 1 }, 
			{ Npc.NPC_TANK1, 100, -19, 0, 3 },

			{ Npc.NPC_TANK1, 158, -34, 0, 3 }, 

			{ Npc.NPC_TANK1, 85, -56, 0, 3 },
			{ Npc.NPC_TANK1, 133, -75, 0, 3 },

			{ Npc.NPC_PLANE1, 89, -104, 2, 4 },
			{ Npc.NPC_PLANE1, 74, -121, 2, 4 },
			{ Npc.NPC_PLANE1, 130, -125, -2, 4 }, 
			{ Npc.NPC_PLANE2, 22, -130, 0, 3 },
			{ Npc.NPC_PLANE1, 59, -139, 2, 4 },
			{ Npc.NPC_PLANE1, 161, -148, -2, 4 },
			{ Npc.NPC_PLANE2, 62, -158, 1, 3 },
			{ Npc.NPC_PLANE2, 62, -158, 1, 3 },
			{ Npc.NPC_PLANE1, 40, -161, 2, 4 },

			{ Npc.NPC_PLANE3, 102, -209, 1, 4 },
			{ Npc.NPC_PLANE3, 101, -210, 0, 4 },
			{ Npc.NPC_PLANE3, 101, -210, 0, 4 },

			{ Npc.NPC_CANNON2, 86, -213, 0, 1 },

			{ Npc.NPC_TANK1, 20, -226, 0, 3 },
			{ Npc.NPC_PLANE2, 93, -245, 0, 3 },
			{ Npc.NPC_PLANE2, 93, -245, 0, 3 },

			{ Npc.NPC_TANK1, 52, -258, 0, 3 },
			{ Npc.NPC_PLANE2, 84, -258, 3, 4 },
			{ Npc.NPC_TANK1, 113, -278, 7, 3 },
			{ Npc.NPC_PLANE2, 64, -285, 2, 3 },
			{ Npc.NPC_PLANE3, 94, -285, 3, 4 },
			{ Npc.NPC_PLANE2, 64, -285, 2, 3 },
			{ Npc.NPC_PLANE3, 94, -285, 3, 4 }, 
			{ Npc.NPC_PLANE1, 34, -287, 6, 4 },
			{ Npc.NPC_PLANE1, 74, -288, 3, 4 },

			{ Npc.NPC_TANK1, 93, -297, 8, 3 },
			{ Npc.NPC_TANK1, 93, -297, 8, 3 },
			{ Npc.NPC_PLANE3, 105, -298, 0, 4 },

			{ Npc.NPC_CANNON3, 150, -308, 0, 1 },

			{ Npc.NPC_PLANE3, 26, -321, 2, 4 },
			{ Npc.NPC_PLANE3, 45, -330, 1, 4 },

			{ Npc.NPC_CANNON3, 150, -333, 0, 1 },

			{ Npc.NPC_PLANE3, 33, -338, 3, 4 },
			{ Npc.NPC_CANNON2, 84, -359, 6, -1 },

			{ Npc.NPC_CANNON3, 149, -363, 0, 1 },

			{ Npc.NPC_PLANE1, 96, -368, 0, 4 },
			{ Npc.NPC_PLANE3, 44, -379, 2, 4 },

			{ Npc.NPC_TANK1, 52, -398, 9, 3 },

			{ Npc.NPC_CANNON3, 149, -400, 0, 1 },

			{ Npc.NPC_TANK1, 74, -410, 5, -3 },
			{ Npc.NPC_TANK1, 74, -410, 5, -3 },
			{ Npc.NPC_PLANE3, 63, -411, 1, 4 },

			{ Npc.NPC_CANNON2, 150, -430, 9, -1 },

			{ Npc.NPC_PLANE3, 90, -443, 0, 4 },

			//一
			{ Npc.NPC_PLANE1, 85, -495, 0, 5 },
			{ Npc.NPC_PLANE1, 62, -513, 4, 5 }, 
			{ Npc.NPC_PLANE1, 112, -514, -4, 5 },
			{ Npc.NPC_PLANE1, 46, -530, 3, 5 },
			{ Npc.NPC_PLANE1, 128, -535, -3, 5 },
			{ Npc.NPC_PLANE1, 32, -545, 2, 5 },
			{ Npc.NPC_PLANE1, 144, -547, -2, 5 },
			{ Npc.NPC_PLANE1, 18, -568, 1, 5 },
			{ Npc.NPC_PLANE1, 168, -568, -1, 5 },

			{ Npc.NPC_CANNON2, 22, -600, 0, 1 },
			{ Npc.NPC_CANNON2, 53, -633, 0, 1 },

			{ Npc.NPC_PLANE3, 48, -697, 2, 4 }, 

			{ Npc.NPC_CANNON3, 119, -725, 0, 1 },

			{ Npc.NPC_PLANE3, 52, -736, 1, 4 }, 

			{ Npc.NPC_CANNON3, 154, -762, 0, 1 },

			{ Npc.NPC_PLANE1, 81, -841, 2, 4 },
			{ Npc.NPC_PLANE1, 116, -843, -2, 4 },
			{ Npc.NPC_PLANE1, 100, -860, 0, 4 },
			{ Npc.NPC_PLANE1, 83, -877, 2, 4 },
			{ Npc.NPC_PLANE1, 123, -879, -2, 4 },
			{ Npc.NPC_PLANE1, 100, -898, 0, 4 },
			{ Npc.NPC_PLANE1, 81, -916, 2, 4 },
			{ Npc.NPC_PLANE1, 123, -916, -2, 4 },

			//二
			{ Npc.NPC_PLANE3, 26, -983, 0, 5 },
			{ Npc.NPC_PLANE3, 62, -1013, 0, 5 },
			{ Npc.NPC_PLANE3, 117, -1016, 0, 5 },
			{ Npc.NPC_PLANE3, 93, -1053, 0, 5 },

			{ Npc.NPC_CANNON3, 5, -1081, 0, 1 },
			{ Npc.NPC_CANNON3, 172, -1085, 0, 1 },
			{ Npc.NPC_CANNON3, 6, -1113, 0, 1 },
			{ Npc.NPC_CANNON3, 173, -1119, 0, 1 },
			{ Npc.NPC_CANNON3, 5, -1145, 0, 1 },
			{ Npc.NPC_CANNON3, 171, -1151, 0, 1 },

			{ Npc.NPC_CANNON2, 26, -1206, 0, 1 },
			{ Npc.NPC_CANNON2, 147, -1211, 0, 1 },
			
			{ Npc.NPC_PLANE2, 22, -130, 0, 3 },

	};

	/**
	 * Stores the table for the given id in cvs.curNpcMap. Arrays are assigned by reference, so the
	 * canvas shares this instance's array, and changes made through either reference are seen
	 * through both.
	 */
	public NpcMap(MyCanvas cvs, int id) {
		// Any id other than 1 to 4 matches no case and leaves cvs.curNpcMap as it was.
		switch (id) {
		// npcMap1 is made mostly of NPC_PLANE2 and NPC_PLANE3 rows with fixed NPC_CANNON3 pairs. A
		// row such as { NPC_PLANE2, 59, -912, 0, 5 } drops straight down 5 per call because dx is
		// 0. NPC_CANNON2 rows such as { NPC_CANNON2, 159, -430, 0, -3 } are not fixed, so they
		// rise 3 on every call, and Npc.move() never removes them at the top edge.
		case 1: cvs.curNpcMap = npcMap1;
		break;
		case 2: cvs.curNpcMap = npcMap2;
		break;
		case 3: cvs.curNpcMap = npcMap3;
		break;
		case 4: cvs.curNpcMap = npcMap4;
		break;
		}

	}
}
