/*
 * Reads and writes lesson sentence rows in the SQLite table jps_sentence, including each
 * sentence's recording and evaluation results. Every public method takes a lock on
 * LessonSenDao.class and reopens the shared connection when it finds it closed. It then runs one
 * query or update and, in every method except deleteSentence, closes the connection again before
 * returning. The "source" filter comes either from a saved preference passed through
 * CommonUtils.getLessonSource or from the caller. Reads map each row into a LessonDetailBean,
 * updates locate rows by the pair sound and source, and deleteAndInsert replaces a lesson's rows
 * inside a single transaction.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.entity.TotalEvaluteDataResponse;
import com.garderel.jplistensimple.sqlite.DbManager;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data-access helper; any number of instances can exist, but they all share the same
 * class-wide lock, so calls from different threads run one at a time.
 */
public class LessonSenDao
{

	private Context mContext;
	/**
	 * Connection handed out by DbManager, or null when opening it threw. Most methods close it
	 * when they finish, which is why each one checks isOpen first and reopens it.
	 */
	private volatile SQLiteDatabase mDB = null;

	public static String TABLENAME = "jps_sentence";
	public static String FIELD_ANNOUNCER = "announcer";
	public static String FIELD_SENTENCE = "sentence";
	public static String FIELD_SENTENCECH = "sentencech";
	public static String FIELD_SOURCE = "source";
	public static String FIELD_SOURCEID = "sourceid";
	public static String FIELD_IDINDEX = "idindex";
	public static String FIELD_SOUND = "sound";
	public static String FIELD_ISRECORD = "IsRecord";
	public static String FIELD_STYLESENTENCE = "StyleSentence";
	public static String FIELD_SCORE = "Score";
	public static String FIELD_RECORDPATH_LOCAL = "RecordPathLocal";
	public static String FIELD_RECORDPATH_REMOTE = "RecordPathRemote";
	public static String FIELD_STARTTIME = "startTime";
	public static String FIELD_ENDTIME = "endTime";

	/**
	 * Overwritten from the saved preference by several methods just before they use it as the
	 * source filter, so it always holds the value of the latest such call.
	 */
	private String mSource;

	public LessonSenDao(final Context context)
	{
		mContext = context;
		mDB = openDatabase();
	}
	
	/**
	 * Swallows any failure from DbManager and returns null instead of throwing.
	 */
	private SQLiteDatabase openDatabase()
	{
		SQLiteDatabase db = null;
		try {
			db = DbManager.getInstance().openDatabase();
		} catch (Exception e){
			return null;
		}
		return db;
	}

	/**
	 * Integer.parseInt strips leading zeros, so "005" also yields "5", and the query matches
	 * either spelling. A non-numeric sourceid throws NumberFormatException here, before the try
	 * block. Values are concatenated straight into the SQL text.
	 */
	public List<LessonDetailBean> getSenList(String sourceid)
	{
		synchronized (LessonSenDao.class)
		{
			if(!mDB.isOpen())
				mDB = openDatabase();
			this.mSource = CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
			List<LessonDetailBean> list = new ArrayList<>();
			//sourceid存在2位数和3位数混合的情况，需要分开筛选
			String sourceid2 = "" + Integer.parseInt(sourceid);
			String sql = "select * from " + TABLENAME
					+ " where (sourceid = '" + sourceid2
					+ "' or sourceid = '" + sourceid + "') and source= '" + mSource + "'";
			Cursor cursor = null;
			try
			{
				cursor = mDB.rawQuery(sql, null);

				while (cursor.moveToNext())
				{
					LessonDetailBean bean = new LessonDetailBean();
					bean.setAnnouncer(cursor.getString(cursor.getColumnIndex(FIELD_ANNOUNCER)));
					bean.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
					bean.setSentencech(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCECH)));
					bean.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
					bean.setSourceid(cursor.getString(cursor.getColumnIndex(FIELD_SOURCEID)));
					// Round-tripping through int drops leading zeros, so a stored "03" becomes "3"
					// in the bean. A non-numeric value throws, and the catch below then returns
					// only the rows read so far.
					bean.setIdindex("" +Integer.parseInt(cursor.getString(cursor.getColumnIndex(FIELD_IDINDEX))));
					bean.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
					bean.setIsRecord(cursor.getInt(cursor.getColumnIndex(FIELD_ISRECORD)));
					bean.setStyleSentence(cursor.getString(cursor.getColumnIndex(FIELD_STYLESENTENCE)));
					bean.setScore(cursor.getDouble(cursor.getColumnIndex(FIELD_SCORE)));
					bean.setRecordPathLocal(cursor.getString(cursor.getColumnIndex(FIELD_RECORDPATH_LOCAL)));
					bean.setRecordPathRemote(cursor.getString(cursor.getColumnIndex(FIELD_RECORDPATH_REMOTE)));
					bean.setStartTime(cursor.getString(cursor.getColumnIndex(FIELD_STARTTIME)));
					bean.setEndTime(cursor.getString(cursor.getColumnIndex(FIELD_ENDTIME)));

					list.add(bean);
				}
			}
			catch (Exception e)
			{
				// On any failure the list built so far is returned, possibly empty, rather than an
				// error.
				e.printStackTrace();
			}
			finally
			{
				if(cursor != null) {
					cursor.close();
				}
				// Closing here makes the next call's isOpen check reopen the connection through
				// DbManager.
				if(mDB != null){
					mDB.close();
				}
			}

			return list;
		}
	}
	
	/**
	 * The source is supplied by the caller and bound as a parameter. sourceid must match exactly,
	 * with no fallback for leading zeros.
	 */
	public List<LessonDetailBean> getSenList(String sourceid, String origin)
	{
		synchronized (LessonSenDao.class)
		{
			if(!mDB.isOpen())
				mDB = openDatabase();
			List<LessonDetailBean> list = new ArrayList<>();
			Cursor cursor = null;
			try
			{
				cursor = mDB.rawQuery("select * from " + TABLENAME + " where sourceid = ? and source=  ?", new String[]{sourceid, origin + ""});

				while (cursor.moveToNext())
				{
					LessonDetailBean bean = new LessonDetailBean();
					bean.setAnnouncer(cursor.getString(cursor.getColumnIndex(FIELD_ANNOUNCER)));
					bean.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
					bean.setSentencech(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCECH)));
					bean.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
					bean.setSourceid(cursor.getString(cursor.getColumnIndex(FIELD_SOURCEID)));
					bean.setIdindex("" +Integer.parseInt(cursor.getString(cursor.getColumnIndex(FIELD_IDINDEX))));
					bean.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
					bean.setIsRecord(cursor.getInt(cursor.getColumnIndex(FIELD_ISRECORD)));
					bean.setStyleSentence(cursor.getString(cursor.getColumnIndex(FIELD_STYLESENTENCE)));
					bean.setScore(cursor.getDouble(cursor.getColumnIndex(FIELD_SCORE)));
					bean.setRecordPathLocal(cursor.getString(cursor.getColumnIndex(FIELD_RECORDPATH_LOCAL)));
					bean.setRecordPathRemote(cursor.getString(cursor.getColumnIndex(FIELD_RECORDPATH_REMOTE)));
					bean.setStartTime(cursor.getString(cursor.getColumnIndex(FIELD_STARTTIME)));
					bean.setEndTime(cursor.getString(cursor.getColumnIndex(FIELD_ENDTIME)));

					list.add(bean);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if(cursor != null) {
					cursor.close();
				}
				if(mDB != null){
					mDB.close();
				}
			}
			return list;
		}
		
	}

	/*
	 * 更新句子的评测记录
	 */
	public void updateSen(String filename, String savepath, EvaluteRecordResponse.EvaluteDetail score)
	{
		// Targets the row whose sound equals filename under the current preference source. It sets
		// IsRecord to 1, sets the local path to savepath plus ".mp4", serialises score.words to
		// JSON with Gson, and stores score.URL as the remote path. total_score is written into the
		// SQL text, not bound.
		synchronized (LessonSenDao.class)
		{
			if(!mDB.isOpen())
				mDB = openDatabase();
			this.mSource = CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
			String pathLocal = savepath + ".mp4";

			String sql = "update jps_sentence set "
					+ "Score=" + score.total_score + ", "
					+ "IsRecord=" + 1 + ", "
					+ "RecordPathLocal= ?, "
					+ "StyleSentence=?, "
					+ "RecordPathRemote=? "
					+ "where sound= ? and source= ?";

			try
			{
				mDB.execSQL(sql, new Object[]{pathLocal, new Gson().toJson(score.words), score.URL, filename, mSource});
			}
            catch (Exception e)
            {
                e.printStackTrace();
            }

			// Reached whether or not execSQL succeeded, because the catch above swallows the
			// error.
			mDB.close();
		}

	}

	/**
	 * Within one transaction, updates the text and timing columns of each bean's row, matched by
	 * sound and the preference source. After each row it posts a message with what = 0; for three
	 * beans the bundles carry progress 1, 2, 3 with total 3. mSource is read before the lock is
	 * taken.
	 */
	public void updateSen(Handler handler, List<LessonDetailBean> list)
	{
		this.mSource = CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
		synchronized (LessonSenDao.class)
		{
			if(!mDB.isOpen())
				mDB = openDatabase();
			try
			{
				mDB.beginTransaction();
				for (int i = 0; i < list.size(); i++)
				{
					String sql = "update jps_sentence set " +
							"announcer= ?" +
							", sentence=?" +
							", sentencech=?" +
							", startTime=?" +
							", endTime=?" +
							" where sound= ? and source= ?";

					mDB.execSQL(sql, new Object[]{list.get(i).getAnnouncer(), list.get(i).getSentence(),
							list.get(i).getSentencech(), list.get(i).getStartTime(), list.get(i).getEndTime(),
							list.get(i).getSound(), mSource});
					Message msg = new Message();
					msg.what = 0;
					Bundle bundle = new Bundle();
					bundle.putInt("progress", i + 1);
					bundle.putInt("total", list.size());
					msg.setData(bundle);
					// Messages go out before the commit, so a receiver can see the final progress
					// while the changes are still uncommitted.
					handler.sendMessage(msg);
				}

				mDB.setTransactionSuccessful();
				// Ending after setTransactionSuccessful commits every update in the batch.
				mDB.endTransaction();

			}
			catch (Exception e)
			{
				// Ending without the success flag rolls back every update in the batch, but the
				// progress messages already sent are not withdrawn.
				mDB.endTransaction();
				e.printStackTrace();
			}
			
			mDB.close();
		}
		
	}

	/*
	 * 更新录音数据
	 */

	public void updateRecorded(TotalEvaluteDataResponse.DataBean bttBaseWord, int isRecord, int source1)
	{
		synchronized (LessonSenDao.class)
		{
			if(!mDB.isOpen())
				mDB = openDatabase();
			// Unlike the other update methods, this one takes the source from the argument rather
			// than from the saved preference.
			String source = CommonUtils.getLessonSource(source1);

			String sound;
			String newsid;
			String idindex;

			// newsid 补齐为3位，idindex 补齐为2位
			if (bttBaseWord.getNewsid() < 10)
			{
				newsid = "00" + bttBaseWord.getNewsid();
			}
			else if (bttBaseWord.getNewsid() >= 10 && bttBaseWord.getNewsid() < 100)
			{
				newsid = "0" + bttBaseWord.getNewsid();
			}
			else
			{
				newsid = bttBaseWord.getNewsid() + "";
			}

			String filePathRemote = bttBaseWord.getUrl();
			
			if (bttBaseWord.getIdindex() < 10)
			{
				idindex = "0" + bttBaseWord.getIdindex();
				sound = newsid + "_0" + bttBaseWord.getIdindex();
			}
			else
			{
				idindex = "" + bttBaseWord.getIdindex();
				sound = newsid + "_" + bttBaseWord.getIdindex();
			}
			// The local path is only the padded index plus ".mp4", for example "05.mp4", with no
			// directory.
			String filePathLocal = idindex + ".mp4";

			// isRecord and the score are written into the SQL text. "score" matches the Score
			// column because SQLite column names are case-insensitive.
			String sql = "update jps_sentence set IsRecord= " + isRecord
					+ " , score = " + bttBaseWord.getScore()
					+ " , RecordPathRemote = ? "
					+ ", RecordPathLocal = ?"
					+ " where sound= ? and source= ?";

			try
			{
				mDB.execSQL(sql, new Object[]{filePathRemote, filePathLocal, sound, source});
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			mDB.close();
		}
	}

	/**
	 * Looks up one sentence by lesson id and index under the preference source. It returns its
	 * text, or "" when no row matches or the query fails. Only idindex is padded to two digits;
	 * sourceid is used as given, so 5 matches "5" but not "005".
	 */
	public String getSingleSen(int sourceid1, int index)
	{
		this.mSource = CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));

		synchronized (LessonSenDao.class)
		{
			if(!mDB.isOpen())
				mDB = openDatabase();
			String sourceid = sourceid1 + "";
			String idindex = "";
			String sql = "";
			Cursor cursor = null;
			// Example: index 3 becomes "03", and 12 stays "12".
			if (index < 10)
			{
				idindex = "0" + index;
			}
			else
			{
				idindex = index + "";
			}
			try
			{
				sql = "select sentence from " + TABLENAME + " where sourceid = '" + sourceid + "' and source= '" 
						+ mSource + "' and idindex = '" + idindex + "'";
				cursor = mDB.rawQuery(sql, null);
				cursor.moveToFirst();
				if (cursor.getCount() > 0)
				{
					// Returning from inside try still runs the finally block, so the cursor and
					// connection are closed before the caller gets the text.
					return cursor.getString(0);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if(cursor != null) {
					cursor.close();
				}
				mDB.close();
			}
			return "";
		}
	}

	/*
	 * 返回总的录音数目
	 */
	public int getCountRecord()
	{
		// Counts rows flagged as recorded across every source and lesson. Any IsRecord greater
		// than zero counts.
		synchronized (LessonSenDao.class)
		{
			if(!mDB.isOpen())
				mDB = openDatabase();
			int count = 0;
			Cursor cursor = null;
			try
			{
				String sql = "select count(IsRecord) from jps_sentence where IsRecord > 0";
				cursor = mDB.rawQuery(sql, null);
				cursor.moveToFirst();
				count = cursor.getInt(0);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if(cursor != null) {
					cursor.close();
				}
				if(mDB != null){
					mDB.close();
				}
			}
			return count;
		}
	}

	/*
	 * 返回同一课程id下总的录音数目
	 */
	public int getCountRecordForLessonid(String source, String sourceid)
	{
		// Counts only rows whose IsRecord is exactly 1, for one source and lesson id. Returns 0 if
		// the query fails.
		synchronized (LessonSenDao.class)
		{
			if(!mDB.isOpen())
				mDB = openDatabase();
			int count = 0;
			Cursor cursor = null;
			try
			{
				String sql = "select count(IsRecord) from " + TABLENAME + " where source = ? and sourceid = ? and IsRecord = 1";
				cursor = mDB.rawQuery(sql, new String[]{source, sourceid});
				cursor.moveToFirst();
				count = cursor.getInt(0);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if(cursor != null) {
					cursor.close();
				}
				if(mDB != null){
					mDB.close();
				}
			}
			return count;
		}
	}

	/**
	 * The first argument is bound to the source column and the second to sourceid. count(*) yields
	 * exactly one row, so the result is 0 only when nothing matches or the query fails.
	 */
	public int getCountForLessonid(String lession, String source)
	{
		synchronized (LessonSenDao.class)
		{
			if(!mDB.isOpen())
				mDB = openDatabase();
			int count = 0;
			Cursor cursor = null;
			try
			{
				cursor = mDB.rawQuery("select count(*) from jps_sentence where source = ? and sourceid = ?", new String[]{lession, source});
				if (cursor.moveToNext())
				{
					cursor.moveToFirst();
					count = cursor.getInt(0);
					cursor.close();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if(mDB != null){
					mDB.close();
				}
			}
			return count;
		}
	}

	/**
	 * Groups one lesson's rows by idindex and returns the size of the first group with two or more
	 * rows, or 0 when every index is unique. For example, two rows sharing "03" return 2.
	 * Arguments bind crosswise: source goes to sourceid and lession goes to source. With no catch
	 * block, query errors reach the caller after the finally block closes everything.
	 */
	public int hasRepeat(String lession, String source)
	{
		synchronized (LessonSenDao.class)
		{
			if (!mDB.isOpen())
				mDB = openDatabase();
			Cursor cursor = null;
			int count = 0;
			try
			{
				cursor = mDB.rawQuery("SELECT  COUNT(*) FROM " + TABLENAME
						+ "  WHERE sourceid = ? and  source = ? GROUP BY "
						+ FIELD_IDINDEX + "  HAVING COUNT(" + FIELD_IDINDEX
						+ ")>=2 LIMIT 1",
						new String[] { source, lession });
				if (cursor.moveToNext())
				{
					cursor.moveToFirst();
					count = cursor.getInt(0);
					cursor.close();
				}
			}
			finally
			{
				if (cursor != null)
				{
					cursor.close();
				}
				if (mDB != null)
				{
					mDB.close();
				}
			}
			return count;
		}
	}

	/**
	 * Clears the recorded flag on every row in the table, whatever the source. Score and recording
	 * paths are left as they are.
	 */
	public void deleteRecord()
	{
		synchronized (LessonSenDao.class)
		{
			if(!mDB.isOpen())
				mDB = openDatabase();
			try
			{
				mDB.execSQL("update jps_sentence set isRecord = 0");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if(mDB != null){
					mDB.close();
				}
			}
		}
	}
	
	/**
	 * Lets exceptions propagate and leaves the connection open; the next method's isOpen check
	 * then skips reopening.
	 */
	public void deleteSentence(String lession, String source)
	{
		synchronized (LessonSenDao.class)
		{
			if (!mDB.isOpen())
				mDB = openDatabase();
			mDB.execSQL("DELETE FROM  jps_sentence WHERE source =? and sourceid =?", new Object[]{source, lession});
		}
	}

	/**
	 * Deletes the lesson's existing rows, then inserts the given list, inside one transaction. A
	 * failure anywhere rolls back both steps, so the old rows survive. Null style or path values
	 * are left out of the ContentValues, so those columns take their table defaults.
	 */
	public void deleteAndInsert(String lession, String source, List<LessonDetailBean> list)
	{
		synchronized (LessonSenDao.class)
		{
			if (!mDB.isOpen())
				mDB = openDatabase();

			try
			{
				mDB.beginTransaction();
				mDB.execSQL("DELETE FROM  " + TABLENAME + " WHERE source =? and sourceid =?", new Object[]{source, lession});
				for (int i = 0; i < list.size(); i++)
				{
					ContentValues values = new ContentValues();
					values.put(FIELD_ANNOUNCER, list.get(i).getAnnouncer());
					values.put(FIELD_SENTENCE, list.get(i).getSentence());
					values.put(FIELD_SENTENCECH, list.get(i).getSentencech());
					values.put(FIELD_SOURCE, list.get(i).getSource());
					values.put(FIELD_SOURCEID, list.get(i).getSourceid());
					values.put(FIELD_IDINDEX, list.get(i).getIdindex());
					values.put(FIELD_SOUND, list.get(i).getSound());
					values.put(FIELD_ISRECORD, list.get(i).getIsRecord());
					if (list.get(i).getStyleSentence() != null){
						values.put(FIELD_STYLESENTENCE, list.get(i).getStyleSentence());
					}
					values.put(FIELD_SCORE, list.get(i).getScore());
					if (list.get(i).getRecordPathLocal() != null){
						values.put(FIELD_RECORDPATH_LOCAL, list.get(i).getRecordPathLocal());
					}
					if (list.get(i).getRecordPathRemote()  != null){
						values.put(FIELD_RECORDPATH_REMOTE, list.get(i).getRecordPathRemote());
					}
					values.put(FIELD_STARTTIME, list.get(i).getStartTime());
					values.put(FIELD_ENDTIME, list.get(i).getEndTime());
					
					mDB.insert(TABLENAME, null, values);
				}
				mDB.setTransactionSuccessful();
				mDB.endTransaction();

			}
			catch (Exception e)
			{
				// Guards against calling endTransaction when no transaction is active, for example
				// when the exception came from beginTransaction or from the commit itself.
				if (mDB.inTransaction())
				{
					mDB.endTransaction();
				}
				e.printStackTrace();
			}
			finally
			{
				mDB.close();
			}
		}
	}
	/**
	 * Inserts rows without a transaction, so each row is written on its own. SQLiteDatabase.insert
	 * reports a failed row by returning -1 rather than throwing, and that result is ignored.
	 * Recording and score columns are not set, so they take their table defaults.
	 */
	public void insert(List<LessonDetailBean> list)
	{
		synchronized (LessonSenDao.class)
		{
			if(!mDB.isOpen())
				mDB = openDatabase();
			try
			{
				for (int i = 0; i < list.size(); i++)
				{
					ContentValues values = new ContentValues();
					values.put(FIELD_ANNOUNCER, list.get(i).getAnnouncer());
					values.put(FIELD_SENTENCE, list.get(i).getSentence());
					values.put(FIELD_SENTENCECH, list.get(i).getSentencech());
					values.put(FIELD_SOURCE, list.get(i).getSource());
					values.put(FIELD_SOURCEID, list.get(i).getSourceid());
					values.put(FIELD_IDINDEX, list.get(i).getIdindex());
					values.put(FIELD_SOUND, list.get(i).getSound());
					values.put(FIELD_STARTTIME, list.get(i).getStartTime());
					values.put(FIELD_ENDTIME, list.get(i).getEndTime());
					mDB.insert(TABLENAME, null, values);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				mDB.close();
			}
		}
	}
	
}
