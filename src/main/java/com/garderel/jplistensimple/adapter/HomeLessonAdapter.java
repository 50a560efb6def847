/*
 * Shows a list of lessons as RecyclerView rows and downloads each lesson's audio to the device on
 * demand. Each row gets a number and title, a cover image and three ring indicators on a 0..360
 * scale, with the ring values read from the lesson bean and from DAO counts for the lesson's book
 * table. Tapping the download icon checks a lock setting, login, VIP status and a stored count of
 * finished downloads, then streams the audio with OkHttp on a background thread. Download progress
 * goes through a main-thread handler that updates the lesson bean and redraws the list. Other taps
 * go to an item click listener with a type code, and credit deduction goes to an IntegralCallback.
 */
package com.garderel.jplistensimple.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.event.FileDownloadCallback;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.sqlite.dao.BookDao;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.MyRing;
import com.garderel.jplistensimple.view.MyRing1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class HomeLessonAdapter extends RecyclerView.Adapter<HomeLessonAdapter.MyViewHolder> {

    private static final String TAG = HomeLessonAdapter.class.getSimpleName();
    /**
     * Key in the DOWNLOAD_INFO preferences holding how many downloads have finished; it is only
     * increased, when the handler sees a download finish.
     */
    private static final String SP_KEY_DOWNLOAD_COUNT = "DOWNLOAD_COUNT";
    private static final String SP_DOWNLOAD_COUNT = "DOWNLOAD_INFO";

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private List<LessonBean> mLessonList;
    private LessonSenDao lessonSenDao;
    private BookDao bookDao;
    private DecimalFormat decimalFormat;
    private WordDao wordDao;
    private SharedPreferences downloadSp;
    private SharedPreferences sp;

    /**
     * Copies the given list into a new list the adapter owns, so later changes to the caller's
     * list do not reach the adapter without a notifyData call.
     */
    public HomeLessonAdapter(Context context, List<LessonBean> mLessonList) {
        this.mLessonList = new ArrayList<>();
        this.mContext = context;
        this.mLessonList.addAll(mLessonList);
        downloadSp = context.getSharedPreferences(SP_DOWNLOAD_COUNT, Context.MODE_PRIVATE);
        lessonSenDao = new LessonSenDao(context);
        bookDao = BookDao.getInstance();
        // The "#000" pattern pads lesson ids to at least three digits, e.g. "7" becomes "007",
        // which is the form passed to the sentence-count queries.
        decimalFormat = new DecimalFormat("#000");
        wordDao = new WordDao(context);
    }

    /**
     * Fallback cover images for lessons with no image URL, picked by row position modulo the array
     * length.
     */
    private final int[] pics = {R.drawable.drawable_lesson_1, R.drawable.drawable_lesson_2,
            R.drawable.drawable_lesson_3, R.drawable.drawable_lesson_4, R.drawable.drawable_lesson_5,
            R.drawable.drawable_lesson_6, R.drawable.drawable_lesson_7, R.drawable.drawable_lesson_8,
            R.drawable.drawable_lesson_9, R.drawable.drawable_lesson_10, R.drawable.drawable_lesson_11,
            R.drawable.drawable_lesson_12, R.drawable.drawable_lesson_13, R.drawable.drawable_lesson_14,
            R.drawable.drawable_lesson_15, R.drawable.drawable_lesson_16, R.drawable.drawable_lesson_17
            ,R.drawable.drawable_lesson_18, R.drawable.drawable_lesson_19, R.drawable.drawable_lesson_20};

    /**
     * Replaces the contents of the owned list instead of storing the argument, then redraws every
     * row.
     */
    public void notifyData(List<LessonBean> mLessonList) {
        this.mLessonList.clear();
        this.mLessonList.addAll(mLessonList);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_home_lesson, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Rebinds the whole row from the lesson and the database on each call, and the download
     * handler calls notifyDataSetChanged often, so these DAO queries run again for every visible
     * row on each progress step.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int pos) {
        final LessonBean lesson = mLessonList.get(pos);
        // The holder keeps the bound lesson so its download click handler acts on the lesson shown
        // in the row.
        myViewHolder.setLesson(lesson);
        // Splits on either a full-width or an ASCII space. For "12 Greetings" this gives number
        // "12" and title "Greetings"; the text needs at least one such space or split[1] is out of
        // range.
        String[] split = lesson.getLesson().split("　| ");
        myViewHolder.txt_num.setText(split[0]);
        myViewHolder.txt_title.setText(split[1]);
        myViewHolder.txt_titlech.setText(lesson.getLessonch());
        if (lesson.getLessonImage() != null && !lesson.getLessonImage().equals("")) {
            Glide.with(mContext).load(lesson.getLessonImage()).into(myViewHolder.bg_lesson);
        } else {
            // With 20 images, position 23 uses index 3, the fourth drawable. Local resources skip
            // the disk cache.
            Glide.with(mContext).load(pics[pos % pics.length]).diskCacheStrategy(DiskCacheStrategy.NONE).into(myViewHolder.bg_lesson);
        }
        myViewHolder.progress1.setCurrProgress(lesson.getProgressListen(),
                lesson.getProgressListen() > 0 ? R.mipmap.ic_tingli : R.mipmap.ic_tingli_gray);
        // The padded id goes to the sentence queries, but the word queries below receive the raw
        // lessonid.
        String lessonid = decimalFormat.format(Integer.parseInt(lesson.getLessonid()));
        String tableName = bookDao.getBookName(lesson.getSource());
        int lessonRecordCount = lessonSenDao.getCountRecordForLessonid(tableName, lessonid);
        int lessonCount = lessonSenDao.getCountForLessonid(tableName, lessonid);
        // Scales finished sentences to the ring's 360 range, e.g. 3 of 12 recorded gives 90. The
        // gray icon is used while the value is 0.
        int progress2Ret = (int) (lessonRecordCount * 360f / lessonCount);
        myViewHolder.progress2.setCurrProgress(progress2Ret,
                progress2Ret > 0 ? R.mipmap.ic_pingce : R.mipmap.ic_pingce_gray);
        myViewHolder.txtProgress2.setText(lessonRecordCount + "/" + lessonCount);
        int wordForLesson = wordDao.getWordCount(tableName, lesson.getLessonid());
        int tWordForLesson = wordDao.getTWordCount(tableName, lesson.getLessonid());
        int progress3Ret = (int) (tWordForLesson * 360f / wordForLesson);
        myViewHolder.progress3.setCurrProgress(progress3Ret,
                progress3Ret > 0 ? R.mipmap.ic_danci : R.mipmap.ic_danci_gray);
        myViewHolder.txtProgress3.setText(tWordForLesson + "/" + wordForLesson);
        // Converts the 0..360 listen value to a percentage, e.g. 180 gives 50%.
        myViewHolder.txtProgress1.setText((int) (lesson.getProgressListen() * 100f / 360) + "%");

        // 判断下载结果
        File myVoaSound = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
                + lesson.getSound().replace("http://static2.example", ""));
        if (myVoaSound.exists()) {
            // The file exists as soon as writing starts, so state 1 (downloading) is checked
            // inside this branch to show the progress ring instead of the done icon. Any state
            // other than 1 counts as complete once the file exists.
            if (lesson.getIsDownload() == 2) {
                myViewHolder.img_download.setVisibility(View.VISIBLE);
                myViewHolder.img_download.setImageResource(R.mipmap.ic_download_complete);
                myViewHolder.txtProgress4.setVisibility(View.INVISIBLE);
            } else if (lesson.getIsDownload() == 1) {
                myViewHolder.img_download.setVisibility(View.INVISIBLE);
                myViewHolder.txtProgress4.setVisibility(View.VISIBLE);
                myViewHolder.txtProgress4.setCurrProgress(lesson.getDownloadProgress());
            } else {
                myViewHolder.img_download.setVisibility(View.VISIBLE);
                myViewHolder.img_download.setImageResource(R.mipmap.ic_download_complete);
                myViewHolder.txtProgress4.setVisibility(View.INVISIBLE);
            }
        } else {
            myViewHolder.img_download.setVisibility(View.VISIBLE);
            myViewHolder.img_download.setImageResource(R.mipmap.ic_download);
            myViewHolder.txtProgress4.setVisibility(View.INVISIBLE);
            // Resets the ring so a recycled view does not keep another row's download progress.
            myViewHolder.txtProgress4.setCurrProgress(0);
        }
    }

    /**
     * Reads the LOCK preferences on first use. Any STATE other than 2, including a value other
     * than the default, counts as locked and blocks downloads.
     */
    private boolean getLockState() {
        if (sp == null) {
            sp = MyApplication.getInstance().getSharedPreferences("LOCK", Context.MODE_PRIVATE);
        }
        return sp.getInt("STATE", 2) != 2;
    }

    /**
     * Shown to a non-VIP user before the first download. Confirming starts the download at once,
     * and dismissing it without the button starts nothing.
     */
    public void showNoVip(LessonBean lesson, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage("非VIP用户免费下载5个音频");
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadSound(lesson, position);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public int getItemCount() {
        return mLessonList.size();
    }

    /**
     * Caches the row views and the bound lesson, and wires the click handlers once per holder, not
     * once per bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LessonBean lesson;
        RelativeLayout llItem;
        ImageView bg_lesson;
        TextView txt_num, txt_title, txt_titlech, txtProgress1, txtProgress2, txtProgress3;
        ImageView img_download;
        MyRing progress1, progress2, progress3;
        MyRing1 txtProgress4;

        public MyViewHolder(View view) {
            super(view);
            txt_num = view.findViewById(R.id.txt_num);
            txt_title = view.findViewById(R.id.txt_title);
            txt_titlech = view.findViewById(R.id.txt_titlech);
            llItem = view.findViewById(R.id.rl_num);
            bg_lesson = view.findViewById(R.id.bg_lesson);
            progress1 = view.findViewById(R.id.progress1);
            progress2 = view.findViewById(R.id.progress2);
            progress3 = view.findViewById(R.id.progress3);
            txtProgress1 = view.findViewById(R.id.txtProgress1);
            txtProgress2 = view.findViewById(R.id.txtProgress2);
            txtProgress3 = view.findViewById(R.id.txtProgress3);
            img_download = view.findViewById(R.id.img_download);
            txtProgress4 = view.findViewById(R.id.txtProgress4);
            initOperation();
        }

        public LessonBean getLesson() {
            return lesson;
        }

        public void setLesson(LessonBean lesson) {
            this.lesson = lesson;
        }

        /**
         * Click type codes sent to the listener: 0 for the row, 3 for the sentence ring, 1 for the
         * word ring. getBindingAdapterPosition can report NO_POSITION (-1) if the holder is no
         * longer bound.
         */
        private void initOperation() {
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClickListener(v, getBindingAdapterPosition(), 0);
                    }
                }
            });

            progress2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClickListener(v, getBindingAdapterPosition(), 3);
                    }
                }
            });

            progress3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClickListener(v, getBindingAdapterPosition(), 1);
                    }
                }
            });

            img_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File myVoaSound = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
                            + lesson.getSound().replace("http://static2.example", ""));
                    // If the file is already on disk, only its path is shown and no checks or
                    // download follow.
                    if (myVoaSound.exists()) {
                        new AlertDialog.Builder(mContext).setTitle("文件已下载")
                                .setMessage("文件目录：" + myVoaSound.getAbsolutePath())
                                .setPositiveButton("确定", null).show();
                    } else {
                        if (getLockState()) {
                            Toast.makeText(MyApplication.getInstance(), "本功能暂不对未成年开放", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Not logged in: a LoginEventbus event is posted for a subscriber to
                        // handle, and the click ends here.
                        if (!AccountManager.newInstance().isLogin()) {
                            EventBus.getDefault().post(new LoginEventbus());
                            return;
                        }
                        // Order of checks: a non-VIP user with zero finished downloads sees the
                        // notice dialog first. VIP users, or users below 5 finished downloads,
                        // download directly. Others go to the credit dialog, e.g. a non-VIP user
                        // with a count of 5 reaches showCreditDialog.
                        int CANCOPY = downloadSp.getInt(SP_KEY_DOWNLOAD_COUNT, 0);
                        if (CANCOPY == 0 && !AccountManager.newInstance().isVip()) {
                            showNoVip(lesson, getBindingAdapterPosition());
                        } else {
                            if (AccountManager.newInstance().isVip() || CANCOPY < 5) {
                                downloadSound(lesson, getBindingAdapterPosition());
                            } else {
                                showCreditDialog(lesson, MyViewHolder.this);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The listener is read at click time, so setting it after rows are bound still takes effect.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Runs the blocking OkHttp call on a new thread, because Android rejects network calls on the
     * main thread. Progress and success reach the UI through the handler field. Failure is posted
     * to the main looper to show a toast and redraw the given row.
     */
    public void downloadSound(LessonBean lesson, int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                writeResponseBodyToDisk(lesson, new FileDownloadCallback() {
                    @Override
                    public void onFail() {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(mContext, "音频下载失败，请稍后再试！");
                                notifyItemChanged(position);
                            }
                        });
                    }

                    @Override
                    public void onSucess(long complete, long total) {

                    }
                });
            }
        }).start();
    }

    /**
     * Set through setCallback. If none is set, confirming the credit dialog only closes it.
     */
    private IntegralCallback integralCallback;

    /**
     * Deducting credit and any later download are left to the IntegralCallback, which gets both
     * the lesson and the holder.
     */
    private void showCreditDialog(LessonBean lessonBean, MyViewHolder myViewHolder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage("非VIP用户每个音频需扣除20积分，扣除过的不再扣除");
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (integralCallback != null) {
                    integralCallback.deductIntegral(lessonBean, myViewHolder);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Builds the same local path as the binding code, creates missing parent folders, fetches the
     * audio synchronously and streams it to the file in 4 KB chunks. Progress is sent as messages
     * to the handler. IO errors call onFail, and an error during streaming also deletes the
     * partial file.
     */
    private boolean writeResponseBodyToDisk(LessonBean lesson, FileDownloadCallback callback) {
        try {
            File myVoaSound = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
                    + lesson.getSound().replace("http://static2.example", ""));
            if (!myVoaSound.getParentFile().exists()) {
                myVoaSound.getParentFile().mkdirs();
            }
            File futureStudioIconFile = new File(myVoaSound.getAbsolutePath());

            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    // stored URLs name a fixed static host: fetch from the one the address setting names
                    .url(lesson.getSound().replace("http://static2.example", CommonConstant.STATIC2_URL))
                    .build();
            // A non-2xx response closes the response and reports failure before any file is
            // opened, so no empty file is left on disk.
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                callback.onFail();
                return true;
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                // contentLength() is -1 when the server gives no length. The rate then stays 0,
                // and the block after the loop sends the completion message.
                long fileSize = response.body().contentLength();
                long fileSizeDownloaded = 0;
                inputStream = response.body().byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);
                long lastRate = -1;
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;

                    // progress on a 0..360 scale; only post when it changes
                    int rate = fileSize > 0 ? (int) (fileSizeDownloaded * 360f / fileSize) : 0;
                    long longRate = rate;
                    // Posts only when the rate changes, and stops once a value above 358 has been
                    // sent, so the handler sees at most one completion message from this loop. For
                    // a 1000-byte file, 500 bytes gives 180.
                    if (lastRate != longRate && lastRate <= 358) {
                        Message msg = Message.obtain();
                        msg.obj = lesson;
                        msg.arg1 = rate;
                        handler.sendMessage(msg);
                        Log.d(TAG, "file download1: " + rate);
                        lastRate = longRate;
                    }

                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                // With an unknown size, the loop only ever sent 0, so 360 is sent here to mark the
                // download as finished.
                if (fileSize <= 0) {
                    Message msg = Message.obtain();
                    msg.obj = lesson;
                    msg.arg1 = 360;
                    handler.sendMessage(msg);
                }
                return true;
            } catch (IOException e) {
                futureStudioIconFile.delete();
                callback.onFail();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            callback.onFail();
            return false;
        }
    }

    /**
     * Runs on the main thread, so changing the lesson bean and notifying the adapter here is
     * allowed. A rate above 358 marks the lesson downloaded (state 2), shows a toast and adds one
     * to the stored download count. Lower rates set state 1 with the current progress.
     */
    Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LessonBean lesson = (LessonBean) msg.obj;
            int rate = msg.arg1;
            if (rate > 358) {
                ToastUtil.showToast(mContext, "音频已经下载成功了");
                lesson.setIsDownload(2);
                notifyDataSetChanged();
                // The count is read and written on the main thread only, so the click handler's
                // check always sees the last stored value.
                int CANCOPY = downloadSp.getInt(SP_KEY_DOWNLOAD_COUNT, 0);
                CANCOPY++;
                downloadSp.edit().putInt(SP_KEY_DOWNLOAD_COUNT, CANCOPY).apply();
            } else {
                lesson.setIsDownload(1);
                lesson.setDownloadProgress(rate);
                notifyDataSetChanged();
            }
            return false;
        }
    });

    public interface OnRecyclerViewItemClickListener {
        void onItemClickListener(View view, int position, int type);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClickListener(View view, int position);
    }

    /**
     * Returns the internal list itself, so changes made by the caller affect the rows directly.
     */
    public List<LessonBean> getmLessonList() {
        return mLessonList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * redraw afterwards.
     */
    public void setmLessonList(List<LessonBean> mLessonList) {
        this.mLessonList = mLessonList;
    }

    /**
     * Called when a non-VIP user at or above the free download limit accepts the credit notice.
     */
    public interface IntegralCallback {
        void deductIntegral(LessonBean lessonBean, MyViewHolder myViewHolder);
    }

    public void setCallback(IntegralCallback integralCallback) {
        this.integralCallback = integralCallback;
    }
}
