/*
 * Mixed static helpers for time and number formatting, lesson time parsing, agreement URLs,
 * installed-package and mobile-data checks, and book lookups. Each book helper reads the full book
 * list from BookDao and matches on source or level, with a fixed fallback value when nothing
 * matches. None of these methods keep state between calls.
 */
package com.garderel.jplistensimple.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.sqlite.dao.BookDao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtils {

    /**
     * Suffixes that name the evaluation type: word, short sentence or long sentence.
     */
    public static final String EVALUATING_TYPE_SUFFIX_WORD="word";
    public static final String EVALUATING_TYPE_SUFFIX_SHORT_SENTENCE="ShortSentence";
    public static final String EVALUATING_TYPE_SUFFIX_LONG_SENTENCE="LongSentence";

    /**
     * s 传入的参数单位是秒数
     *
     * @return
     */
    public static String transTime(int s) {
        // 125 seconds gives "2分5秒"; 45 seconds has no minute part and gives "45秒".
        String time = "";
        int minit = s / 60;
        int sec = s % 60;
        if (minit > 0) {
            time = minit + "分" + sec + "秒";
        } else {//如果小于1分钟
            time = sec + "秒";
        }
        return time;
    }

    /**
     * Blocks on the network, so call it off the main thread. It returns null if the connection
     * fails or the stream cannot be decoded.
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            try (InputStream in = conn.getInputStream()) {
                map = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Maps the integer saved under key "1" to a four-character prefix; values outside 1 to 11 get
     * the same prefix as 1 and 2.
     */
    private static String getPrefix() {
        int result = SPUtil.Instance().loadInt1("1");
        if (1 == result || 2 == result)
            return "3333";
        else if (3 == result || 4 == result)
            return "2222";
        else if (5 == result || 6 == result)
            return "1111";
        else if (7 == result)
            return "4444";
        else if (8 == result)
            return "5555";
        else if (9 == result)
            return "6666";
        else if (10 == result)//gaoerkao
            return "7777";
        else if (11 == result)//kaoyanshuxue
            return "8888";
        return "3333";
    }


    //去掉4位前缀
    public static String decLessonId(String lessonId) {
        // Drops the first four characters, so "ABCD12" becomes "12"; an id shorter than four
        // characters throws.
        return lessonId.substring(4);
    }


    //m2s

    public static int transM2S(String value) {
        // Turns a seconds value into milliseconds: text without a dot is whole seconds, text with
        // a dot has a fractional part.
        if (value.contains(".")) {
            return transM2SHundredfold(value);
        } else {
            return transM2SCommon(value);
        }
    }

    private static int transM2SCommon(String value) {
        Integer millisecond = Integer.parseInt(value) * 1000;
        return millisecond;
    }

    private static int transM2SHundredfold(String value) {
        Integer millisecond = 0;
        try {
            String[] split = value.split("\\.");
            // The fraction is right-padded to three digits, so "1.5" becomes 1 * 1000 + 500 =
            // 1500; a fraction longer than three digits is added as it stands.
            int fillLen = split[1].length();
            while (fillLen < 3) {
                split[1] += "0";
                fillLen++;
            }
            millisecond = Integer.parseInt(split[0].trim()) * 1000 + Integer.parseInt(split[1].trim());
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any parse failure gives 0 rather than an exception.
            millisecond = 0;
        }
        return millisecond;
    }

    //获取从1970-1-1到现在的天数
    public static long getDays() {
        // Both calendars use the device time zone, and the division truncates, so the result is
        // the count of whole days since local midnight of the epoch date.
        Calendar ca = Calendar.getInstance(Locale.CHINA);
        ca.set(1970, 0, 1, 0, 0, 0);
        Calendar today = Calendar.getInstance(Locale.CHINA);
        long time = today.getTimeInMillis();
        long day = (time - ca.getTimeInMillis()) / 1000 / 3600 / 24;
        return day;
    }

    public static String getFormatDouble(Double val) {
        // Always two decimals, so 3.14159 gives "3.14" and 2 gives "2.00".
        DecimalFormat df = new DecimalFormat("0.00");
        String aa = df.format(val);
        return aa;
    }

    public static long getTimestamp(String s) {
        long timedata = 0;
        // Expects "yyyy-MM-dd HH:mm:ss"; text that fails to parse gives 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(s);
            timedata = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timedata;
    }

    public static String getTimeYMD(String s) {
        String timedata = "";
        String timestamp = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(s);
            long longTime = date.getTime();
            // Parses the full date-time and reformats it with only the date part; parse failure
            // gives an empty string.
            sdf = new SimpleDateFormat(timestamp);
            timedata = sdf.format(new Date(longTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timedata;
    }

    //将秒数转化为分:秒
    public static String getAudioAllTime(int i) {
        // Both parts are padded to two digits, so 125 seconds gives "02:05"; 6000 seconds gives
        // "100:00".
        StringBuffer stringBuffer = new StringBuffer("");
        int min = i / 60;
        String newMin = "";
        if (min < 10) {
            newMin = "0" + String.valueOf(min);
        } else {
            newMin = String.valueOf(min);
        }
        int sec = i % 60;
        String newSec = "";
        if (sec < 10) {
            newSec = "0" + String.valueOf(sec);
        } else {
            newSec = String.valueOf(sec);
        }
        stringBuffer.append(newMin).append(":").append(newSec);
        return stringBuffer.toString();
    }


    //获取当前时间
    public static String getCurTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String ts = format.format(time);
        return ts;
    }

    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try {
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine drops line breaks, so the file's lines are joined with nothing
                    // between them; a read error returns whatever was read so far.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static boolean isShowHome() {
        try {
            // Returns true only once the current time is past a fixed moment, parsed here in China
            // locale format.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            //获取当前时间
            Date nowTime = new Date();
            //获取开屏真正可享受服务时间t2：2020-1-23 20:00:00
            Date t2 = f.parse("2020-01-23 20:00:00");

            if (nowTime.getTime() > t2.getTime()) {
                //显示HomeActivity
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getExternalFilesDir(String s) {
        return MyApplication.getInstance().getExternalFilesDir(s).getAbsolutePath();
    }

    public static String getProtocalUrl(Context context) {
        Context applicationContext = context.getApplicationContext();
        String url = "";
        String applicationId = "com.ai.xbiaori";
        try {
            // The application id is fixed in this method, so the comparison always picks the
            // second endpoint; the app name is URL-encoded as UTF-8.
            if ("com.ai.lovejp".equals(applicationId)) {
                url = CommonConstant.AIS_URL + "/api/protocolsh.jsp?apptype=" + URLEncoder.encode(applicationContext.getString(R.string.my_app_name), "UTF-8");
            } else
                url = CommonConstant.AIS_URL + "/api/ailanguageprotocol.jsp?apptype=" + URLEncoder.encode(applicationContext.getString(R.string.my_app_name), "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String termsOfUse() {
        return " ";
    }

    public static String getUserAgreementUrl(Context context) {
        String url = "";
        // The two arrays are parallel: the index of apptype in types selects the company code.
        // With "xbiaori" at index 6, the code is "1".
        String[] types = {"n1", "n2", "n3", "biaori", "biaorihuawei", "lovejp", "xbiaori", "dajia", "gaozhong"};
        String[] companyArr = {"3", "3", "3", "3", "1", "1", "1", "3", "1"};
        int companyArrIndex = 0;//这里取自appid
        String apptype = "xbiaori";
        for (int i = 0; i < types.length; i++) {
            if (apptype.equals(types[i])) {
                companyArrIndex = i;
                break;
            }
        }
        Context applicationContext = context.getApplicationContext();
        try {
            // An apptype missing from types keeps index 0 and so gets that entry's company code.
            url = CommonConstant.AIS_URL + "/api/protocoluse666.jsp?apptype=" + URLEncoder.encode(applicationContext.getString(R.string.my_app_name), "UTF-8") + "&company=" + companyArr[companyArrIndex];
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getPrivacyPolicyUrl(Context context) {
        String url = "";
        // The same lookup as getUserAgreementUrl; only the endpoint differs.
        String[] types = {"n1", "n2", "n3", "biaori", "biaorihuawei", "lovejp", "xbiaori", "dajia", "gaozhong"};
        String[] companyArr = {"3", "3", "3", "3", "1", "1", "1", "3", "1"};
        int companyArrIndex = 0;//这里取自appid
        String apptype = "xbiaori";
        for (int i = 0; i < types.length; i++) {
            if (apptype.equals(types[i])) {
                companyArrIndex = i;
                break;
            }
        }
        Context applicationContext = context.getApplicationContext();
        try {
            url = CommonConstant.AIS_URL + "/api/protocolpri.jsp?apptype=" + URLEncoder.encode(applicationContext.getString(R.string.my_app_name), "UTF-8") + "&company=" + companyArr[companyArrIndex];
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }



    /**
     * Collects every installed package name, then checks for an exact match.
     */
    public static boolean isSpecialApplInstalled(Activity activity, String packageName) {
        PackageManager manager = activity.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        List<String> pkgListStr = new ArrayList<>();
        if (null != pkgList) {
            for (int i = 0; i < pkgList.size(); i++) {
                PackageInfo pI = pkgList.get(i);
                pkgListStr.add(pI.packageName);
            }
        }
        if (pkgListStr.contains(packageName)) {
            return true;
        } else
            return false;
    }

    public static boolean getMobileDataState(Context context, Object[] arg) {
        //获取MobileDateEnable属性
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Looks up the hidden ConnectivityManager method by reflection; a null arg searches
            // for the no-argument form. Any failure, including a missing method, reports false.
            Method getMobileDataEnabledMethod = mConnectivityManager.getClass().getMethod("getMobileDataEnabled", arg != null ? new Class[]{arg.getClass()} : null);
            boolean mobileDataEnabled = (Boolean) getMobileDataEnabledMethod.invoke(mConnectivityManager, arg);
            return mobileDataEnabled;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getLessonSource(String lessonSource) {
        // Empty text falls back to "jp3"; non-numeric text makes Integer.parseInt throw.
        if(TextUtils.isEmpty(lessonSource)){
            return "jp3";
        }else{
            return getLessonSource(Integer.parseInt(lessonSource));
        }
    }



    public static String getLessonId(String lessonId) {
        return lessonId;
    }

    public static String getLessonSource(int lessonSource) {
        // Returns the name of the first book with this source, or "jp3" when none matches.
        List<ShowKeben.DataBean> list = BookDao.getInstance().queryBook(-1);
        for (ShowKeben.DataBean d : list) {
            if (lessonSource == d.getSource()) {
                return d.getName();
            }
        }
        return "jp3";
    }

    /**
     * 这里是n1-n5的url前缀上取前缀
     *
     * @param lessonSource
     * @return
     */
    public static String getNlevelNameByNlevel(int lessonSource) {
        // Values below 6 are taken as exam levels directly, so 3 gives "n3" without a database
        // read; larger values go to the book table.
        if (lessonSource < 6) {
            return "n" + lessonSource;
        }
        List<ShowKeben.DataBean> list = BookDao.getInstance().queryBook(-1);
        for (ShowKeben.DataBean d : list) {
            if (lessonSource == d.getSource()) {
                return d.getName();
            }
        }
        return "jp3";
    }


    public static String getBookName(int bookSource) {
        String bookname = "";
        List<ShowKeben.DataBean> list = BookDao.getInstance().queryBook(-1);
        // There is no break, so when several books share a source the last match wins; with no
        // match the result is "".
        for (ShowKeben.DataBean d : list) {
            if (bookSource == d.getSource()) {
                bookname = d.getBook();
            }
        }
        return bookname;
    }

    public static int getNlevelByBookSource(int bookSource) {
        List<ShowKeben.DataBean> list = BookDao.getInstance().queryBook(-1);
        for (ShowKeben.DataBean d : list) {
            if (bookSource == d.getSource()) {
                return d.getLevel();
            }
        }
        // A level of 6 is returned when no book has this source.
        return 6;
    }

    public static String getIconAboutBook(int bookSource) {
        String bookIcon = "";
        List<ShowKeben.DataBean> list = BookDao.getInstance().queryBook(-1);
        for (ShowKeben.DataBean d : list) {
            if (bookSource == d.getSource()) {
                // The cover address is BOOK_COVER_IMAGE plus the book's image field; as in
                // getBookName, the last match wins.
                bookIcon = Constant.BOOK_COVER_IMAGE + d.getImage();
            }
        }
        return bookIcon;
    }
}
