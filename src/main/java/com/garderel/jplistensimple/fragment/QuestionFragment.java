/*
 * Shows one exam question's answer choices in a list and an explanation panel, both read from
 * state held on MyApplication. onViewCreated copies and sorts the answers into a list the adapter
 * shares, and notifyAdapter refills that same list and hides the panel again when the caller's
 * question changes. Answer taps pass from the adapter through clickAnswer to the host activity,
 * which onAttach requires to implement OnFragmentInteractionListener. The explanation panel opens
 * only for VIP accounts; other users get a dialog offering the VIP centre.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.VipCenterActivity;
import com.garderel.jplistensimple.adapter.TitleQuestionAdapter;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.view.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionFragment extends Fragment implements TitleQuestionAdapter.OnClickAnswerCallBack {

    RecyclerView recycleQestion;
    TextView txt_explain, txt_explain_detail;
    ScrollView scrollViewExplain;
    private boolean isShowExplain = false;
    private OnFragmentInteractionListener mListener;
    private Context mContext;
    private AnswerDao mAnswerDao;
    private ExplainDao mExplainDao;
    private TitleQuestionAdapter questionAdapter;
    /**
     * The adapter is given this exact list object in onViewCreated, so it must only be changed in
     * place (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    private List<DetailInfoBean.ItemListBean.AnswerBean> answerList = new ArrayList<>();
    private int examid;
    /**
     * Must be called only after onViewCreated has run, since it touches the views and adapter set
     * up there and they are null before that. It resets the panel to hidden and the toggle text to
     * "show", then reloads answers and explanation from MyApplication.
     */
    public void notifyAdapter(){
        isShowExplain=false;
        txt_explain.setText("显示解析");
        scrollViewExplain.setVisibility(View.GONE);
        answerList.clear();
        answerList.addAll(MyApplication.getInstance().getAnwserList());
        // Collections.sort uses the answer bean's natural ordering, so the bean type must be
        // Comparable; the same sort in onViewCreated keeps the order identical on first load and
        // on refresh.
        Collections.sort(answerList);
        questionAdapter.notifyDataSetChanged();
        // With no explanation object on MyApplication the panel shows a fixed placeholder string
        // instead of stale text from the previous question.
        if(MyApplication.getInstance().getExplain()!=null){
            txt_explain_detail.setText(MyApplication.getInstance().getExplain().getExplains());
        }else {
            txt_explain_detail.setText("暂无解析");
        }
    }

    /**
     * The exam id travels in the arguments Bundle under "EXAM_ID" so it survives the fragment
     * being recreated by the system; onCreate reads it back.
     */
    public static QuestionFragment newInstance(int examId) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXAM_ID", examId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If no arguments were set, examid keeps its default of 0.
            examid = bundle.getInt("EXAM_ID");
        }
    }
    private void initView(View view) {
        recycleQestion = view.findViewById(R.id.recycleQestion);
        txt_explain = view.findViewById(R.id.txt_explain);
        txt_explain_detail = view.findViewById(R.id.txt_explain_detail);
        scrollViewExplain = view.findViewById(R.id.scrollViewExplain);
        txt_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explain();
            }
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        initView(view);
        return view;
    }



    /**
     * Views were found in onCreateView via initView, so they are ready here; the context is taken
     * here and used for the layout manager and the DAOs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext=getContext();
        answerList.clear();
        answerList.addAll(MyApplication.getInstance().getAnwserList());
        Collections.sort(answerList);
        NoScrollLinearLayoutManager noScrollLinearLayoutManager=new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recycleQestion.setLayoutManager(noScrollLinearLayoutManager);
        questionAdapter = new TitleQuestionAdapter(mContext, answerList);
        recycleQestion.setLayoutManager(noScrollLinearLayoutManager);
        recycleQestion.setAdapter(questionAdapter);
        questionAdapter.setOnClickAnswerCallBack(this);
        mAnswerDao = new AnswerDao(mContext);
        mExplainDao= new ExplainDao(mContext);

        if(MyApplication.getInstance().getExplain()!=null){
            txt_explain_detail.setText(MyApplication.getInstance().getExplain().getExplains());
        }else {
            txt_explain_detail.setText("暂无解析");
        }
    }

    /**
     * The flag flips on every tap before the VIP check, so for a non-VIP user it still changes
     * while the panel stays as it is and only the dialog appears.
     */
    void explain() {

        isShowExplain = !isShowExplain;
        if (AccountManager.newInstance().isVip()) {
            if (isShowExplain) {
                scrollViewExplain.setVisibility(View.VISIBLE);
                txt_explain.setText("隐藏解析");
            } else {
                txt_explain.setText("显示解析");
                scrollViewExplain.setVisibility(View.GONE);
            }
        } else {
            vipAlert();
        }
    }

    private void vipAlert() {
        // requireContext throws if the fragment is no longer attached; the positive button opens
        // VipCenterActivity, the negative one just closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("请购买会员，会员可查看题目解析！\n\n是否跳转到会员中心？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startActivity(new Intent(requireActivity(), VipCenterActivity.class));

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Relays the adapter's answer tap to the host activity; mListener is set in onAttach, which
     * runs before any view or adapter exists.
     */
    @Override
    public void clickAnswer(String answer, String answerDetail) {
        mListener.onPostAnswerEvent(answer,answerDetail);
    }

    public interface OnFragmentInteractionListener {
        void onPostAnswerEvent(String answer, String answerDetail);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException, so clickAnswer can rely on mListener being non-null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
}
