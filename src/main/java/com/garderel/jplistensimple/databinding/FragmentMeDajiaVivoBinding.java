/*
 * Wraps one inflated screen layout in a holder object that keeps a typed reference to each view
 * the layout must contain. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. Bind looks
 * up every required id under the root in a fixed order and stops at the first one that is absent,
 * reporting that id by its resource name in a NullPointerException. Only when every lookup
 * succeeds is the private constructor called, so an existing instance never holds a null view.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder: every view is final and set once in the private constructor, so the views a
 * caller reads are the ones found during the bind call that created the object. Each public
 * field's declared class is the class the lookup in bind casts to, so it must match the element
 * type used for that id in the layout resource. Implementing ViewBinding lets generic code take
 * the root through getRoot without knowing this concrete class.
 */
public final class FragmentMeDajiaVivoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the view it was given to
     * ScrollView, so the layout's top element must be a ScrollView or a subclass of it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The ImageView fields from here through ivWordCheckAndUpdate are declared, passed to the
     * constructor and looked up in bind in the same alphabetical order; keeping those three lists
     * aligned avoids shifting arguments into the wrong field.
     */
    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgArrowNum;

    @NonNull
    public final ImageView imgJudge;

    @NonNull
    public final ImageView imgMessageMe;

    @NonNull
    public final ImageView imgModify;

    @NonNull
    public final ImageView imgMoreApp;

    @NonNull
    public final ImageView imgShareApp;

    @NonNull
    public final ImageView imgVipHint;

    @NonNull
    public final ImageView imgWordCheckAndUpdate;

    @NonNull
    public final ImageView ivChatGroup;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivCollectAll;

    @NonNull
    public final ImageView ivCollectGrammar;

    @NonNull
    public final ImageView ivCollectOralshow;

    @NonNull
    public final ImageView ivCollectText;

    @NonNull
    public final ImageView ivCrown;

    @NonNull
    public final ImageView ivDaySentence;

    @NonNull
    public final ImageView ivFeedback;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final ImageView ivNum;

    @NonNull
    public final ImageView ivQq;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final ImageView ivSpeakCircle;

    @NonNull
    public final ImageView ivTongji;

    @NonNull
    public final ImageView ivUpdateLesson;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView ivWordCheckAndUpdate;

    /**
     * The four fields starting with ll are LinearLayout, so any LinearLayout method or
     * LayoutParams subtype used on them relies on the layout declaring these ids as LinearLayout
     * elements.
     */
    @NonNull
    public final LinearLayout llJifen;

    @NonNull
    public final LinearLayout llSign;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final LinearLayout llWallet;

    /**
     * A plain platform Button; code that needs it as a TextView can use it directly, since Button
     * extends TextView.
     */
    @NonNull
    public final Button logoutButton;

    @NonNull
    public final LinearLayout meLlHost;

    @NonNull
    public final LinearLayout meLlLock;

    @NonNull
    public final LinearLayout meLlPush;

    /**
     * The platform Switch class, not the AppCompat one used by meSwitchPush; both extend
     * CompoundButton, so shared checked-state code must be written against CompoundButton.
     */
    @NonNull
    public final Switch meSwitch;

    /**
     * AppCompat SwitchCompat, a different class from the platform Switch above, so the two
     * switches cannot be handled as one concrete type.
     */
    @NonNull
    public final SwitchCompat meSwitchPush;

    @NonNull
    public final TextView meTvAddress;

    @NonNull
    public final ImageView messageMeRightImg;

    /**
     * Unlike the snake_case ids around it, this field comes from an id already written in
     * camelCase, R.id.refactUsername, which bind uses unchanged.
     */
    @NonNull
    public final TextView refactUsername;

    /**
     * Declared as LinearLayout despite the rl prefix; the rl fields mix LinearLayout and
     * RelativeLayout, so each one's declared type, not its prefix, tells which LayoutParams and
     * methods apply.
     */
    @NonNull
    public final LinearLayout rlChatGroup;

    @NonNull
    public final LinearLayout rlCollectAll;

    @NonNull
    public final LinearLayout rlCollectGrammar;

    @NonNull
    public final LinearLayout rlCollectOralshow;

    @NonNull
    public final LinearLayout rlCollectText;

    @NonNull
    public final LinearLayout rlCollectWord;

    @NonNull
    public final LinearLayout rlDaySentence;

    /**
     * One of the rl fields that really is a RelativeLayout; compare with rlChatGroup and the other
     * LinearLayout rl fields before sharing code between them.
     */
    @NonNull
    public final RelativeLayout rlFeedback;

    @NonNull
    public final RelativeLayout rlJudge;

    @NonNull
    public final RelativeLayout rlLevel;

    @NonNull
    public final LinearLayout rlMeVideo;

    @NonNull
    public final RelativeLayout rlMessageMe;

    @NonNull
    public final RelativeLayout rlMoreApp;

    @NonNull
    public final LinearLayout rlMsg;

    @NonNull
    public final RelativeLayout rlNum;

    @NonNull
    public final RelativeLayout rlQqGroup;

    @NonNull
    public final LinearLayout rlRank;

    @NonNull
    public final RelativeLayout rlShareApp;

    @NonNull
    public final LinearLayout rlSpeakCircle;

    @NonNull
    public final LinearLayout rlTongji;

    @NonNull
    public final RelativeLayout rlUpdateLesson;

    @NonNull
    public final LinearLayout rlWord;

    @NonNull
    public final RelativeLayout rlWordCheckAndUpdate;

    /**
     * The TextView fields from here to txtWordLevel are resolved from ids starting with tv_ or
     * txt_; the two prefixes do not mark a difference in type.
     */
    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView txtJifen;

    @NonNull
    public final TextView txtLevel;

    @NonNull
    public final TextView txtNum;

    @NonNull
    public final TextView txtUnregist;

    @NonNull
    public final TextView txtVersion;

    @NonNull
    public final TextView txtWallet;

    @NonNull
    public final TextView txtWordLevel;

    /**
     * CircleImageView comes from the de.hdodenhof library and extends ImageView, so ImageView
     * calls work on it, while the layout must declare this id with that library class.
     */
    @NonNull
    public final CircleImageView userImage;

    @NonNull
    public final RelativeLayout userInfo;

    /**
     * Last field in the shared order; bind looks it up last, so its absence is reported only after
     * every other view was found.
     */
    @NonNull
    public final RelativeLayout vipRelativelayout;

    private FragmentMeDajiaVivoBinding(@NonNull ScrollView rootView, @NonNull ImageView imgArrow,
            @NonNull ImageView imgArrowNum, @NonNull ImageView imgJudge, @NonNull ImageView imgMessageMe,
            @NonNull ImageView imgModify, @NonNull ImageView imgMoreApp, @NonNull ImageView imgShareApp,
            @NonNull ImageView imgVipHint, @NonNull ImageView imgWordCheckAndUpdate, @NonNull ImageView ivChatGroup,
            @NonNull ImageView ivCollect, @NonNull ImageView ivCollectAll, @NonNull ImageView ivCollectGrammar,
            @NonNull ImageView ivCollectOralshow, @NonNull ImageView ivCollectText, @NonNull ImageView ivCrown,
            @NonNull ImageView ivDaySentence, @NonNull ImageView ivFeedback, @NonNull ImageView ivLevel,
            @NonNull ImageView ivMsg, @NonNull ImageView ivNum, @NonNull ImageView ivQq, @NonNull ImageView ivRank,
            @NonNull ImageView ivSpeakCircle, @NonNull ImageView ivTongji, @NonNull ImageView ivUpdateLesson,
            @NonNull ImageView ivVideo, @NonNull ImageView ivWordCheckAndUpdate, @NonNull LinearLayout llJifen,
            @NonNull LinearLayout llSign, @NonNull LinearLayout llVip, @NonNull LinearLayout llWallet,
            @NonNull Button logoutButton, @NonNull LinearLayout meLlHost, @NonNull LinearLayout meLlLock,
            @NonNull LinearLayout meLlPush, @NonNull Switch meSwitch, @NonNull SwitchCompat meSwitchPush,
            @NonNull TextView meTvAddress, @NonNull ImageView messageMeRightImg, @NonNull TextView refactUsername,
            @NonNull LinearLayout rlChatGroup, @NonNull LinearLayout rlCollectAll,
            @NonNull LinearLayout rlCollectGrammar, @NonNull LinearLayout rlCollectOralshow,
            @NonNull LinearLayout rlCollectText, @NonNull LinearLayout rlCollectWord,
            @NonNull LinearLayout rlDaySentence, @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlJudge,
            @NonNull RelativeLayout rlLevel, @NonNull LinearLayout rlMeVideo, @NonNull RelativeLayout rlMessageMe,
            @NonNull RelativeLayout rlMoreApp, @NonNull LinearLayout rlMsg, @NonNull RelativeLayout rlNum,
            @NonNull RelativeLayout rlQqGroup, @NonNull LinearLayout rlRank, @NonNull RelativeLayout rlShareApp,
            @NonNull LinearLayout rlSpeakCircle, @NonNull LinearLayout rlTongji,
            @NonNull RelativeLayout rlUpdateLesson, @NonNull LinearLayout rlWord,
            @NonNull RelativeLayout rlWordCheckAndUpdate, @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvProtocol, @NonNull TextView tvUsername, @NonNull TextView txtJifen,
            @NonNull TextView txtLevel, @NonNull TextView txtNum, @NonNull TextView txtUnregist,
            @NonNull TextView txtVersion, @NonNull TextView txtWallet, @NonNull TextView txtWordLevel,
            @NonNull CircleImageView userImage, @NonNull RelativeLayout userInfo,
            @NonNull RelativeLayout vipRelativelayout) {
        // Plain field-by-field copies with no checks; the argument order in bind's constructor
        // call must match this parameter list, because adjacent parameters share types and a swap
        // would still compile.
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.imgArrowNum = imgArrowNum;
        this.imgJudge = imgJudge;
        this.imgMessageMe = imgMessageMe;
        this.imgModify = imgModify;
        this.imgMoreApp = imgMoreApp;
        this.imgShareApp = imgShareApp;
        this.imgVipHint = imgVipHint;
        this.imgWordCheckAndUpdate = imgWordCheckAndUpdate;
        this.ivChatGroup = ivChatGroup;
        this.ivCollect = ivCollect;
        this.ivCollectAll = ivCollectAll;
        this.ivCollectGrammar = ivCollectGrammar;
        this.ivCollectOralshow = ivCollectOralshow;
        this.ivCollectText = ivCollectText;
        this.ivCrown = ivCrown;
        this.ivDaySentence = ivDaySentence;
        this.ivFeedback = ivFeedback;
        this.ivLevel = ivLevel;
        this.ivMsg = ivMsg;
        this.ivNum = ivNum;
        this.ivQq = ivQq;
        this.ivRank = ivRank;
        this.ivSpeakCircle = ivSpeakCircle;
        this.ivTongji = ivTongji;
        this.ivUpdateLesson = ivUpdateLesson;
        this.ivVideo = ivVideo;
        this.ivWordCheckAndUpdate = ivWordCheckAndUpdate;
        this.llJifen = llJifen;
        this.llSign = llSign;
        this.llVip = llVip;
        this.llWallet = llWallet;
        this.logoutButton = logoutButton;
        this.meLlHost = meLlHost;
        this.meLlLock = meLlLock;
        this.meLlPush = meLlPush;
        this.meSwitch = meSwitch;
        this.meSwitchPush = meSwitchPush;
        this.meTvAddress = meTvAddress;
        this.messageMeRightImg = messageMeRightImg;
        this.refactUsername = refactUsername;
        this.rlChatGroup = rlChatGroup;
        this.rlCollectAll = rlCollectAll;
        this.rlCollectGrammar = rlCollectGrammar;
        this.rlCollectOralshow = rlCollectOralshow;
        this.rlCollectText = rlCollectText;
        this.rlCollectWord = rlCollectWord;
        this.rlDaySentence = rlDaySentence;
        this.rlFeedback = rlFeedback;
        this.rlJudge = rlJudge;
        this.rlLevel = rlLevel;
        this.rlMeVideo = rlMeVideo;
        this.rlMessageMe = rlMessageMe;
        this.rlMoreApp = rlMoreApp;
        this.rlMsg = rlMsg;
        this.rlNum = rlNum;
        this.rlQqGroup = rlQqGroup;
        this.rlRank = rlRank;
        this.rlShareApp = rlShareApp;
        this.rlSpeakCircle = rlSpeakCircle;
        this.rlTongji = rlTongji;
        this.rlUpdateLesson = rlUpdateLesson;
        this.rlWord = rlWord;
        this.rlWordCheckAndUpdate = rlWordCheckAndUpdate;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvProtocol = tvProtocol;
        this.tvUsername = tvUsername;
        this.txtJifen = txtJifen;
        this.txtLevel = txtLevel;
        this.txtNum = txtNum;
        this.txtUnregist = txtUnregist;
        this.txtVersion = txtVersion;
        this.txtWallet = txtWallet;
        this.txtWordLevel = txtWordLevel;
        this.userImage = userImage;
        this.userInfo = userInfo;
        this.vipRelativelayout = vipRelativelayout;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to ScrollView, so callers get
     * scroll methods without a cast; the value is the same object bind was given.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience form for callers without a parent; the root is inflated without a parent
     * ViewGroup, so layout attributes on the top ScrollView that need a parent are not turned into
     * LayoutParams.
     */
    @NonNull
    public static FragmentMeDajiaVivoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null with false keeps the three-argument method from touching the parent, which
        // would fail on a null parent if attachToParent were true.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the fixed layout and binds it; when attachToParent is true the caller must pass a
     * non-null parent, since the parent is then dereferenced to add the root.
     */
    @NonNull
    public static FragmentMeDajiaVivoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false: LayoutInflater returns the parent rather than
        // the new view when it attaches, and bind needs the inflated root itself, while passing
        // parent here still lets the root get LayoutParams generated by the parent.
        View root = inflater.inflate(R.layout.fragment_me_dajia_vivo, parent, false);
        // Attaching by hand after inflation gives the same result as letting the inflater attach,
        // but keeps root pointing at the ScrollView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every instance built through inflate goes through the same lookups and the same
        // missing-view exception as a direct bind call.
        return bind(root);
    }

    /**
     * Resolves every required id under rootView and fails fast on the first absent one. The
     * lookups run one after another in the field order; for example, if img_arrow is found but
     * img_arrow_num is not, id holds R.id.img_arrow_num when the block is left, and none of the
     * later ids are searched.
     */
    @NonNull
    public static FragmentMeDajiaVivoBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block; id then holds the id that was not found.
        int id;
        // A labeled block instead of early returns, so that all failure paths share the single
        // exception code after it.
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when rootView is not a ViewGroup; its result is cast to the
            // declared local type without a check, so a wrong element type appears as a
            // ClassCastException here rather than as a missing view.
            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            // Each step first writes the id into id and only then looks it up, so at a break id
            // always names the lookup that just failed.
            id = R.id.img_arrow_num;
            ImageView imgArrowNum = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowNum == null) {
                break missingId;
            }

            id = R.id.img_judge;
            ImageView imgJudge = ViewBindings.findChildViewById(rootView, id);
            if (imgJudge == null) {
                break missingId;
            }

            id = R.id.img_Message_me;
            ImageView imgMessageMe = ViewBindings.findChildViewById(rootView, id);
            if (imgMessageMe == null) {
                break missingId;
            }

            id = R.id.img_modify;
            ImageView imgModify = ViewBindings.findChildViewById(rootView, id);
            if (imgModify == null) {
                break missingId;
            }

            id = R.id.img_moreApp;
            ImageView imgMoreApp = ViewBindings.findChildViewById(rootView, id);
            if (imgMoreApp == null) {
                break missingId;
            }

            id = R.id.img_shareApp;
            ImageView imgShareApp = ViewBindings.findChildViewById(rootView, id);
            if (imgShareApp == null) {
                break missingId;
            }

            id = R.id.img_vip_hint;
            ImageView imgVipHint = ViewBindings.findChildViewById(rootView, id);
            if (imgVipHint == null) {
                break missingId;
            }

            // The resource id has a double underscore after img, while the field name is
            // imgWordCheckAndUpdate; it is a separate view from ivWordCheckAndUpdate, which is
            // looked up from its own id further down.
            id = R.id.img__word_check_and_update;
            ImageView imgWordCheckAndUpdate = ViewBindings.findChildViewById(rootView, id);
            if (imgWordCheckAndUpdate == null) {
                break missingId;
            }

            id = R.id.iv_chat_group;
            ImageView ivChatGroup = ViewBindings.findChildViewById(rootView, id);
            if (ivChatGroup == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_collect_all;
            ImageView ivCollectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectAll == null) {
                break missingId;
            }

            id = R.id.iv_collect_grammar;
            ImageView ivCollectGrammar = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectGrammar == null) {
                break missingId;
            }

            id = R.id.iv_collect_oralshow;
            ImageView ivCollectOralshow = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectOralshow == null) {
                break missingId;
            }

            id = R.id.iv_collect_text;
            ImageView ivCollectText = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectText == null) {
                break missingId;
            }

            id = R.id.iv_crown;
            ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivCrown == null) {
                break missingId;
            }

            id = R.id.iv_daySentence;
            ImageView ivDaySentence = ViewBindings.findChildViewById(rootView, id);
            if (ivDaySentence == null) {
                break missingId;
            }

            id = R.id.iv_feedback;
            ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.iv_msg;
            ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }

            id = R.id.iv_num;
            ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
            if (ivNum == null) {
                break missingId;
            }

            id = R.id.iv_qq;
            ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.iv_rank;
            ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.iv_speak_circle;
            ImageView ivSpeakCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeakCircle == null) {
                break missingId;
            }

            id = R.id.iv_tongji;
            ImageView ivTongji = ViewBindings.findChildViewById(rootView, id);
            if (ivTongji == null) {
                break missingId;
            }

            id = R.id.iv_updateLesson;
            ImageView ivUpdateLesson = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdateLesson == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            // A different id from img__word_check_and_update above, so both views must exist in
            // the layout for bind to succeed.
            id = R.id.iv_word_check_and_update;
            ImageView ivWordCheckAndUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ivWordCheckAndUpdate == null) {
                break missingId;
            }

            id = R.id.ll_jifen;
            LinearLayout llJifen = ViewBindings.findChildViewById(rootView, id);
            if (llJifen == null) {
                break missingId;
            }

            id = R.id.ll_sign;
            LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
            if (llSign == null) {
                break missingId;
            }

            id = R.id.ll_vip;
            LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.ll_wallet;
            LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
            if (llWallet == null) {
                break missingId;
            }

            id = R.id.logout_button;
            // Declared as Button, so a layout that puts a different widget under logout_button
            // fails at this assignment with a ClassCastException.
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.me_ll_host;
            LinearLayout meLlHost = ViewBindings.findChildViewById(rootView, id);
            if (meLlHost == null) {
                break missingId;
            }

            id = R.id.me_ll_lock;
            LinearLayout meLlLock = ViewBindings.findChildViewById(rootView, id);
            if (meLlLock == null) {
                break missingId;
            }

            id = R.id.me_ll_push;
            LinearLayout meLlPush = ViewBindings.findChildViewById(rootView, id);
            if (meLlPush == null) {
                break missingId;
            }

            id = R.id.me_switch;
            // The local type is the platform Switch; a SwitchCompat under this id would not cast,
            // since neither class extends the other.
            Switch meSwitch = ViewBindings.findChildViewById(rootView, id);
            if (meSwitch == null) {
                break missingId;
            }

            id = R.id.me_switch_push;
            // Needs SwitchCompat or a subclass under me_switch_push, unlike me_switch above, which
            // needs the platform Switch.
            SwitchCompat meSwitchPush = ViewBindings.findChildViewById(rootView, id);
            if (meSwitchPush == null) {
                break missingId;
            }

            id = R.id.me_tv_address;
            TextView meTvAddress = ViewBindings.findChildViewById(rootView, id);
            if (meTvAddress == null) {
                break missingId;
            }

            id = R.id.message_me_right_img;
            ImageView messageMeRightImg = ViewBindings.findChildViewById(rootView, id);
            if (messageMeRightImg == null) {
                break missingId;
            }

            // Looked up by the camelCase id R.id.refactUsername; renaming it in the layout to
            // snake_case would change the generated constant this line depends on.
            id = R.id.refactUsername;
            TextView refactUsername = ViewBindings.findChildViewById(rootView, id);
            if (refactUsername == null) {
                break missingId;
            }

            id = R.id.rl_chat_group;
            // Cast to LinearLayout, matching the field, even though the id begins with rl_.
            LinearLayout rlChatGroup = ViewBindings.findChildViewById(rootView, id);
            if (rlChatGroup == null) {
                break missingId;
            }

            id = R.id.rl_collect_all;
            LinearLayout rlCollectAll = ViewBindings.findChildViewById(rootView, id);
            if (rlCollectAll == null) {
                break missingId;
            }

            id = R.id.rl_collect_grammar;
            LinearLayout rlCollectGrammar = ViewBindings.findChildViewById(rootView, id);
            if (rlCollectGrammar == null) {
                break missingId;
            }

            id = R.id.rl_collect_oralshow;
            LinearLayout rlCollectOralshow = ViewBindings.findChildViewById(rootView, id);
            if (rlCollectOralshow == null) {
                break missingId;
            }

            id = R.id.rl_collect_text;
            LinearLayout rlCollectText = ViewBindings.findChildViewById(rootView, id);
            if (rlCollectText == null) {
                break missingId;
            }

            id = R.id.rl_collect_word;
            LinearLayout rlCollectWord = ViewBindings.findChildViewById(rootView, id);
            if (rlCollectWord == null) {
                break missingId;
            }

            id = R.id.rl_daySentence;
            LinearLayout rlDaySentence = ViewBindings.findChildViewById(rootView, id);
            if (rlDaySentence == null) {
                break missingId;
            }

            id = R.id.rl_feedback;
            RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlFeedback == null) {
                break missingId;
            }

            id = R.id.rl_judge;
            RelativeLayout rlJudge = ViewBindings.findChildViewById(rootView, id);
            if (rlJudge == null) {
                break missingId;
            }

            id = R.id.rl_level;
            RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
            if (rlLevel == null) {
                break missingId;
            }

            id = R.id.rl_me_video;
            LinearLayout rlMeVideo = ViewBindings.findChildViewById(rootView, id);
            if (rlMeVideo == null) {
                break missingId;
            }

            id = R.id.rl_Message_me;
            RelativeLayout rlMessageMe = ViewBindings.findChildViewById(rootView, id);
            if (rlMessageMe == null) {
                break missingId;
            }

            id = R.id.rl_moreApp;
            RelativeLayout rlMoreApp = ViewBindings.findChildViewById(rootView, id);
            if (rlMoreApp == null) {
                break missingId;
            }

            id = R.id.rl_msg;
            LinearLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
            if (rlMsg == null) {
                break missingId;
            }

            id = R.id.rl_num;
            RelativeLayout rlNum = ViewBindings.findChildViewById(rootView, id);
            if (rlNum == null) {
                break missingId;
            }

            id = R.id.rl_qqGroup;
            RelativeLayout rlQqGroup = ViewBindings.findChildViewById(rootView, id);
            if (rlQqGroup == null) {
                break missingId;
            }

            id = R.id.rl_rank;
            LinearLayout rlRank = ViewBindings.findChildViewById(rootView, id);
            if (rlRank == null) {
                break missingId;
            }

            id = R.id.rl_shareApp;
            RelativeLayout rlShareApp = ViewBindings.findChildViewById(rootView, id);
            if (rlShareApp == null) {
                break missingId;
            }

            id = R.id.rl_speak_circle;
            LinearLayout rlSpeakCircle = ViewBindings.findChildViewById(rootView, id);
            if (rlSpeakCircle == null) {
                break missingId;
            }

            id = R.id.rl_tongji;
            LinearLayout rlTongji = ViewBindings.findChildViewById(rootView, id);
            if (rlTongji == null) {
                break missingId;
            }

            id = R.id.rl_updateLesson;
            RelativeLayout rlUpdateLesson = ViewBindings.findChildViewById(rootView, id);
            if (rlUpdateLesson == null) {
                break missingId;
            }

            id = R.id.rl_word;
            LinearLayout rlWord = ViewBindings.findChildViewById(rootView, id);
            if (rlWord == null) {
                break missingId;
            }

            id = R.id.rl_word_check_and_update;
            RelativeLayout rlWordCheckAndUpdate = ViewBindings.findChildViewById(rootView, id);
            if (rlWordCheckAndUpdate == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.txt_jifen;
            TextView txtJifen = ViewBindings.findChildViewById(rootView, id);
            if (txtJifen == null) {
                break missingId;
            }

            id = R.id.txt_level;
            TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtLevel == null) {
                break missingId;
            }

            id = R.id.txt_num;
            TextView txtNum = ViewBindings.findChildViewById(rootView, id);
            if (txtNum == null) {
                break missingId;
            }

            id = R.id.txt_unregist;
            TextView txtUnregist = ViewBindings.findChildViewById(rootView, id);
            if (txtUnregist == null) {
                break missingId;
            }

            id = R.id.txt_version;
            TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            id = R.id.txt_wallet;
            TextView txtWallet = ViewBindings.findChildViewById(rootView, id);
            if (txtWallet == null) {
                break missingId;
            }

            id = R.id.txt_word_level;
            TextView txtWordLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtWordLevel == null) {
                break missingId;
            }

            id = R.id.user_image;
            // The element under user_image must be the library's CircleImageView or a subclass,
            // not a plain ImageView, or this assignment throws ClassCastException.
            CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            id = R.id.user_info;
            RelativeLayout userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            // Reaching past this check means all the required views were found, so the constructor
            // call below receives no nulls.
            id = R.id.vip_relativelayout;
            RelativeLayout vipRelativelayout = ViewBindings.findChildViewById(rootView, id);
            if (vipRelativelayout == null) {
                break missingId;
            }

            // The ScrollView cast happens only here, after all lookups succeeded, so a root of the
            // wrong type gives a ClassCastException rather than the missing-view exception; the
            // arguments follow the constructor's parameter order exactly.
            return new FragmentMeDajiaVivoBinding((ScrollView) rootView, imgArrow, imgArrowNum, imgJudge,
                    imgMessageMe, imgModify, imgMoreApp, imgShareApp, imgVipHint, imgWordCheckAndUpdate, ivChatGroup,
                    ivCollect, ivCollectAll, ivCollectGrammar, ivCollectOralshow, ivCollectText, ivCrown, ivDaySentence,
                    ivFeedback, ivLevel, ivMsg, ivNum, ivQq, ivRank, ivSpeakCircle, ivTongji, ivUpdateLesson, ivVideo,
                    ivWordCheckAndUpdate, llJifen, llSign, llVip, llWallet, logoutButton, meLlHost, meLlLock, meLlPush,
                    meSwitch, meSwitchPush, meTvAddress, messageMeRightImg, refactUsername, rlChatGroup, rlCollectAll,
                    rlCollectGrammar, rlCollectOralshow, rlCollectText, rlCollectWord, rlDaySentence, rlFeedback,
                    rlJudge, rlLevel, rlMeVideo, rlMessageMe, rlMoreApp, rlMsg, rlNum, rlQqGroup, rlRank, rlShareApp,
                    rlSpeakCircle, rlTongji, rlUpdateLesson, rlWord, rlWordCheckAndUpdate, tvPrivacyPolicy, tvProtocol,
                    tvUsername, txtJifen, txtLevel, txtNum, txtUnregist, txtVersion, txtWallet, txtWordLevel, userImage,
                    userInfo, vipRelativelayout);
        }
        // Only reached by a break out of the labeled block, so id is the first required id not
        // found; getResourceName gives the full package:type/entry form of that id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so that bind never returns null and callers need no null
        // check on its result; inflate lets it propagate unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
