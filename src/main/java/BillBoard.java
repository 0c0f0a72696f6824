/*
 * Keeps a persistent high-score table in an MIDP record store and mirrors its three best entries
 * in the static arrays. Each record holds a UTF name followed by an int score. addToBoard appends
 * one record and then calls update, which re-reads every record sorted by descending score and
 * copies the first three into userTop3 and scoreTop3. canIn refreshes those arrays before
 * comparing, and showListTop3 formats them. The other methods read rs, which only initRs sets.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class BillBoard {

	public static RecordStore rs;
	/**
	 * Starts at zeros; update overwrites only as many slots as there are records.
	 */
	public static int[] scoreTop3 = new int[] { 0, 0, 0 };
	public static String[] userTop3 = new String[3];
	public static boolean opened = false;

	public BillBoard() {
		initRs();
	}

	/**
	 * A score gets in only if it is strictly above third place, so with top scores 500, 300, 120 a
	 * score of 120 is refused and 121 accepted.
	 */
	public boolean canIn(int sc) {
		update();
		boolean result = true;
		if (sc <= scoreTop3[2])
			result = false;

		return result;
	}

	public String showListTop3() {
		String list = "";
		for (int i = 0; i < 3; i++) {
			list = list + userTop3[i] + "    " + scoreTop3[i] + "\n";
		}
		return list;
	}

	public void addToBoard(String usrName, int score) {

		try {
			// 将数据转化成二进制的流
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream ds = new DataOutputStream(baos);
			// The comparator and update read the name with readUTF before readInt, so this write
			// order must not change.
			ds.writeUTF(usrName);
			ds.writeInt(score);
			// 将数据转化成字节数组
			byte[] user = baos.toByteArray();
			// 将数据保存到RecordStore中

			rs.addRecord(user, 0, user.length);
			ds.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		update();
	}

	public void update() {
		RecordComparator cmp = new RecordComparator() {
			public int compare(byte[] rec1, byte[] rec2) {
				DataInputStream ds1 = new DataInputStream(new ByteArrayInputStream(rec1));
				DataInputStream ds2 = new DataInputStream(new ByteArrayInputStream(rec2));
				int i1 = 0;
				int i2 = 0;
				try {
					ds1.readUTF();
					i1 = ds1.readInt();
					ds2.readUTF();
					i2 = ds2.readInt();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// When rec1 has the larger score it PRECEDES, so the enumeration runs from best to
				// worst.
				if (i1 == i2) {
					return RecordComparator.EQUIVALENT;
				} else if (i1 < i2) {
					return RecordComparator.FOLLOWS;
				} else {
					return RecordComparator.PRECEDES;
				}
			}
		};

		try {
			// The null filter takes every record and false builds a one-time snapshot, so records
			// added later need another update.
			RecordEnumeration re = rs.enumerateRecords(null, cmp, false);
			int i = 0;
			while (re.hasNextElement()) {
				byte[] record = re.nextRecord();

				ByteArrayInputStream bais = new ByteArrayInputStream(record);
				DataInputStream in = new DataInputStream(bais);
				// Only the first three sorted records are copied; the rest are still walked
				// through.
				if (i < 3) {
					userTop3[i] = in.readUTF();
					scoreTop3[i] = in.readInt();
				}
				i++;
				in.close();
			}
		}

		catch (RecordStoreNotOpenException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidRecordIDException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	public void initRs() {
		rs = openRSAnyway("top3j");
		opened = true;
		for (int i = 0; i < 3; i++) {
			// Each construction appends three placeholder records with score 0, so update can fill
			// all three slots even on a fresh store.
			addToBoard("anonymouse", 0);
		}
	}

	public RecordStore openRSAnyway(String rsName) {
		RecordStore rs = null;
		// RecordStore names are limited to 32 characters
		if (rsName.length() > 32) {
			return null;
		}
		try {
			rs = RecordStore.openRecordStore(rsName, true);
		} catch (Exception e) {
			return null;
		}
		return rs;
	} // end openRS

}
