/*
 * Renders one multiple-choice question per RecyclerView row from AnswerBean records: optional
 * question text, option texts, question images loaded with Glide, and up to four radio buttons A
 * to D. onBindViewHolder resets the radio group, fills the text and image areas, and then attaches
 * a check listener. When the user picks an option, the row marks it right or wrong and reveals the
 * correct answer. The choice is then written into the bean and the database through AnswerDao and
 * reported through OnClickAnswerCallBack. Answers are coded as the strings "1" to "4" for A to D.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;

import java.util.List;

public class TitleQuestionAdapter extends RecyclerView.Adapter<TitleQuestionAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Must be set before the user checks any option, because the check listener calls it directly.
     */
    private OnClickAnswerCallBack onClickAnswerCallBack;
    private AnswerDao answerDao;
    private List<DetailInfoBean.ItemListBean.AnswerBean> answerList;

    public void setOnClickAnswerCallBack(OnClickAnswerCallBack onClickAnswerCallBack) {
        this.onClickAnswerCallBack = onClickAnswerCallBack;
    }
    /**
     * Every ImageView built by getImageView gets its own copy of this instance. A size set in
     * addQuestionImage therefore applies to the images built after it.
     */
    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Screen metrics are read once in the constructor; image sizes in addQuestionImage are
     * fractions of widthPixels.
     */
    private DisplayMetrics displayMetrics;
    public TitleQuestionAdapter(Context context, List<DetailInfoBean.ItemListBean.AnswerBean> answer){
        this.mContext = context;
        this.answerList = answer;
        answerDao = new AnswerDao(context);
        displayMetrics = context.getResources().getDisplayMetrics();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_question_content,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //设置题的内容
        DetailInfoBean.ItemListBean.AnswerBean answerBean = answerList.get(position);
        //选项按钮
        setQuestionView(answerBean,holder);
        //答案
        getUserAnswer(holder);

        //设置标题
        if(answerBean.getQuesText() != null && !answerBean.getQuesText().equals("") ){
            // The title, option text and image areas are each shown only for non-null, non-empty
            // strings, and are hidden with GONE otherwise so a recycled row does not keep the
            // previous question's content visible.
            holder.txt_title.setVisibility(View.VISIBLE);
            holder.txt_title.setText(answerBean.getQuesText());
        }else{
            holder.txt_title.setVisibility(View.GONE);
        }
        //选项
        if(answerBean.getAnswerText() != null && !answerBean.getAnswerText().equals("")){
            holder.llQuestionText.setVisibility(View.VISIBLE);
            //添加文字对象
            addText(holder,answerBean.getAnswerText());
        }else{
            holder.llQuestionText.setVisibility(View.GONE);
        }
        //图片
        if(answerBean.getQuesImage() != null &&!answerBean.getQuesImage().equals("") ){
            holder.llQuestionImage.setVisibility(View.VISIBLE);
            //添加图片
            addQuestionImage(holder,answerBean);
        }else{
            holder.llQuestionImage.setVisibility(View.GONE);
        }
        //设置监听器
        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The hints and the correct-answer text use the position read at click time, while
                // the saved answer goes to the answerBean captured when the row was bound.
                setCheckedView(holder,i,holder.getBindingAdapterPosition());
                //更新答案
                holder.txt_answer.setVisibility(View.VISIBLE);
                //设置正确答案
                holder.txt_answer.setText("正确答案："
                        +Math.round(Double.valueOf(answerList.get(holder.getBindingAdapterPosition()).getAnswer())));

                //更新数据库
                answerBean.setUserAnswer(getUserAnswer(holder));
                // The bean from answerList is changed in memory first and then persisted. The
                // callback then receives the chosen code and the stored answer, for example "2"
                // and "2" for a correct pick of B.
                answerDao.update(answerBean);
                answerDao.queryByTitleNum(answerBean.getTitleNum());

                onClickAnswerCallBack.clickAnswer(answerBean.getUserAnswer(),answerBean.getAnswer());
            }
        });
        // The correct-answer text and all four hint icons start hidden on every bind, since a
        // recycled holder may still show them from an answered question. With the radio group
        // cleared, a previously saved answer is not shown as checked.
        holder.txt_answer.setVisibility(View.GONE);
        holder.img_answer_hint1.setVisibility(View.GONE);
        holder.img_answer_hint2.setVisibility(View.GONE);
        holder.img_answer_hint3.setVisibility(View.GONE);
        holder.img_answer_hint4.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        //显示答案的标志
        TextView txt_answer,txt_title;
        ImageView img_answer_hint1,img_answer_hint2,img_answer_hint3,img_answer_hint4;
        LinearLayout llQuestionText,llQuestionImage;
        RadioGroup radioGroup;
        RadioButton btn_A,btn_B,btn_C,btn_D;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_answer = itemView.findViewById(R.id.txt_answer);
            llQuestionText = itemView.findViewById(R.id.title_question_content_option);
            llQuestionImage = itemView.findViewById(R.id.question_content_image);
            txt_title = itemView.findViewById(R.id.txt_title);
            radioGroup = itemView.findViewById(R.id.radioGroup);
            btn_A = itemView.findViewById(R.id.btn_A);
            btn_B = itemView.findViewById(R.id.btn_B);
            btn_C = itemView.findViewById(R.id.btn_C);
            btn_D = itemView.findViewById(R.id.btn_D);
            img_answer_hint1 = itemView.findViewById(R.id.img_answer_hint1);
            img_answer_hint2 = itemView.findViewById(R.id.img_answer_hint2);
            img_answer_hint3 = itemView.findViewById(R.id.img_answer_hint3);
            img_answer_hint4 = itemView.findViewById(R.id.img_answer_hint4);
        }
    }
    private void setQuestionView(DetailInfoBean.ItemListBean.AnswerBean answerBean, ViewHolder holder) {
        // Exactly three options hide button D; every other count, including 4, shows all four
        // buttons.
        if(answerBean.getAnswerNum()==3){
            holder.btn_D.setVisibility(View.GONE);
            holder.btn_A.setVisibility(View.VISIBLE);
            holder.btn_B.setVisibility(View.VISIBLE);
            holder.btn_C.setVisibility(View.VISIBLE);
        }else if(answerBean.getAnswerNum()==4){
            holder.btn_D.setVisibility(View.VISIBLE);
            holder.btn_A.setVisibility(View.VISIBLE);
            holder.btn_B.setVisibility(View.VISIBLE);
            holder.btn_C.setVisibility(View.VISIBLE);
        }else{
            holder.btn_D.setVisibility(View.VISIBLE);
            holder.btn_A.setVisibility(View.VISIBLE);
            holder.btn_B.setVisibility(View.VISIBLE);
            holder.btn_C.setVisibility(View.VISIBLE);
        }
        holder.radioGroup.setOnCheckedChangeListener(null);//复用前先去掉监听再清除选中状态
        // Without the removal above, clearCheck would run the old listener with id -1. That would
        // save an empty answer "" for the previous bean and call the callback.
        holder.radioGroup.clearCheck();
    }
    private void setCheckedView(ViewHolder holder, int i,int index) {
        // i is the id of the newly checked button. The matching hint icon is shown and the other
        // three are hidden. It gets the correct icon only when the stored answer equals that
        // button's code, so button C with answer "3" shows ic_correct. Any other id, such as -1
        // after a clear, changes nothing.
        switch (i){
            case R.id.btn_A:
                holder.img_answer_hint1.setVisibility(View.VISIBLE);
                holder.img_answer_hint2.setVisibility(View.GONE);
                holder.img_answer_hint3.setVisibility(View.GONE);
                holder.img_answer_hint4.setVisibility(View.GONE);
                if("1".equals(answerList.get(index).getAnswer())){
                    holder.img_answer_hint1.setImageResource(R.mipmap.ic_correct);
                }else{
                    holder.img_answer_hint1.setImageResource(R.mipmap.ic_wrong);
                }
                break;
            case R.id.btn_B:
                holder.img_answer_hint2.setVisibility(View.VISIBLE);
                holder.img_answer_hint1.setVisibility(View.GONE);
                holder.img_answer_hint3.setVisibility(View.GONE);
                holder.img_answer_hint4.setVisibility(View.GONE);
                if("2".equals(answerList.get(index).getAnswer())){
                    holder.img_answer_hint2.setImageResource(R.mipmap.ic_correct);
                }else{
                    holder.img_answer_hint2.setImageResource(R.mipmap.ic_wrong);
                }
                break;
            case R.id.btn_C:
                holder.img_answer_hint3.setVisibility(View.VISIBLE);
                holder.img_answer_hint1.setVisibility(View.GONE);
                holder.img_answer_hint2.setVisibility(View.GONE);
                holder.img_answer_hint4.setVisibility(View.GONE);
                if("3".equals(answerList.get(index).getAnswer())){
                    holder.img_answer_hint3.setImageResource(R.mipmap.ic_correct);
                }else{
                    holder.img_answer_hint3.setImageResource(R.mipmap.ic_wrong);
                }
                break;
            case R.id.btn_D:
                holder.img_answer_hint4.setVisibility(View.VISIBLE);

                holder.img_answer_hint1.setVisibility(View.GONE);
                holder.img_answer_hint3.setVisibility(View.GONE);
                holder.img_answer_hint2.setVisibility(View.GONE);

                if("4".equals(answerList.get(index).getAnswer())){
                    holder.img_answer_hint4.setImageResource(R.mipmap.ic_correct);
                }else{
                    holder.img_answer_hint4.setImageResource(R.mipmap.ic_wrong);
                }
                break;
            default:
                break;
        }
    }
    private  String getUserAnswer(ViewHolder holder){
        // The checks run in A, B, C, D order and the first checked button wins; with none checked
        // the result is the empty string.
        if(holder.btn_A.isChecked()){
            return "1";
        }else if(holder.btn_B.isChecked()){
            return "2";
        }else if (holder.btn_C.isChecked()){
            return "3";
        }else if (holder.btn_D.isChecked()){
            return "4";
        }
        return "";
    }
    public void addText(ViewHolder holder,String textString){
        //添加文字对象
        holder.llQuestionText.removeAllViews();
        // The old option views are removed first so a recycled row does not keep them. Option
        // texts are joined with "++", and each piece becomes a gray 20sp TextView sized to its
        // content.
        String[] options = textString.split("\\+\\+");
        for(int i = 0;i<options.length;i++){
            TextView tv = new TextView(mContext);
            tv.setTextColor(Color.GRAY);
            tv.setText(options[i]);
            tv.setTextSize(20);
            tv.setPadding(0,0,0,0);
            tv.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout.LayoutParams t_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            t_params.bottomMargin = 2;
            tv.setLayoutParams(t_params);
            holder.llQuestionText.addView(tv);
        }
    }
    public void addQuestionImage(ViewHolder holder,DetailInfoBean.ItemListBean.AnswerBean answerBean){
        holder.llQuestionImage.removeAllViews();
        String[] quesImage = answerBean.getQuesImage().split("\\+\\+");
        // Sizes are written into the shared params before any ImageView is built, so every image
        // of this question gets the same size. On a 1080 px wide screen, four or more images are
        // 360 px squares and two or three are 540 px squares. A single image is 864 px wide, with
        // its height following the bitmap.
        ImageView[] ImageArry = new ImageView[quesImage.length];
        //图片的排列
        if(quesImage.length >= 4){
            //把图片分行，每行最多放两个图片
            params.width = displayMetrics.widthPixels/3;
            params.height = displayMetrics.widthPixels/3;
            for(int i = 0;i<quesImage.length;i++){
                // The first six characters of the title number become the image name prefix; a
                // title number shorter than six characters makes substring throw
                // StringIndexOutOfBoundsException.
                ImageArry[i] = getImageView(String.valueOf(answerBean.getTitleNum()).substring(0,6),quesImage[i]);
            }
        }else if(quesImage.length >= 2){
            //一行并列两个
            params.width = displayMetrics.widthPixels/2;
            params.height = displayMetrics.widthPixels/2;
            for(int i = 0;i<quesImage.length;i++){
                ImageArry[i] = getImageView(String.valueOf(answerBean.getTitleNum()).substring(0,6),quesImage[i]);
            }
        }else {
            //一行一个
            params.width = (int) (displayMetrics.widthPixels * 0.8);
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            for(int i = 0;i<quesImage.length;i++){
                ImageArry[i] = getImageView(String.valueOf(answerBean.getTitleNum()).substring(0,6),quesImage[i]);
            }
        }
        // With four or more images, only the first four are placed, in two horizontal rows of two.
        if(quesImage.length >= 4){
            //把图片分行，每行放两个图片，只放前两行
            int k = 0;
            for(int i =0;i<2;i++){
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.addView(ImageArry[k]);
                linearLayout.addView(ImageArry[k+1]);
                k += 2;
                //添加包含两个图片的横向布局
                holder.llQuestionImage.addView(linearLayout);
            }
        }else if(quesImage.length>=2){
            //一行并列两个
            for(int i =0;i<quesImage.length;i++){
                holder.llQuestionImage.addView(ImageArry[i]);
            }
        }else {
            //一行一个
            holder.llQuestionImage.addView(ImageArry[0]);
        }
    }
    //根据文件名加载题目图片
    public ImageView getImageView(String num,String imageURL){
        // Only names containing "image" get the title prefix. With num "123456", "image1.png"
        // becomes "123456_image1.png", while "a.png" stays "a.png".
        String file = imageURL; // 文件名
        if(imageURL.contains("image")) file = num +  "_" + imageURL;// 加上图片的编号
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(params));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER); // 图片大小规则
        imageView.setAdjustViewBounds(true);//是否保持宽高比
        // Glide loads Constant.Question_IAMGE_URL plus the file name into the view asynchronously,
        // with disk caching turned off, so the image is fetched again rather than read from
        // Glide's disk cache.
        Glide.with(mContext).load(Constant.Question_IAMGE_URL+file).
                diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);//加载图片
        return imageView;
    }
    public interface  OnClickAnswerCallBack{
        /**
         * userAnswer is the chosen code "1" to "4" and realAnswer the stored answer string, in
         * that order.
         */
        void clickAnswer(String userAnswer,String realAnswer);
    }
}
