/*
 * Wraps the view tree of the fragment_me layout, whose root is a ScrollView, in an object that
 * holds a typed final reference to each child view the layout must contain. Callers either inflate
 * the layout through one of the two inflate methods, which pass the new tree to bind, or hand an
 * existing tree straight to bind. bind looks up every required id in a fixed order inside a
 * labeled block, and it calls the private constructor only when every lookup found a view. The
 * first absent id ends the search and becomes a NullPointerException that names that id. After a
 * successful bind, every public field points into the tree returned by getRoot, and no field is
 * ever reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so a caller can hold it through that interface and reach the tree through
 * getRoot. The class is final and its only constructor is private, so every instance comes from
 * bind, called either directly or through inflate.
 */
public final class FragmentMeBinding implements ViewBinding {
/**
 * Root of the bound tree. It stays private and is exposed only through getRoot, which returns it
 * typed as ScrollView rather than as plain View.
 */
@NonNull
private final ScrollView rootView;

/**
 * Each public view field is final and is assigned exactly once in the constructor, from a lookup
 * that bind has already checked for null, so a binding that exists never holds a null view. The
 * fields are plain references with no getters: if a view is later removed from the tree, the field
 * still points at it.
 */
@NonNull
public final ImageView grammarLine;

@NonNull
public final ImageView imgArrow;

@NonNull
public final ImageView imgArrowNum;

@NonNull
public final ImageView imgModify;

@NonNull
public final ImageView imgMoreApp;

@NonNull
public final ImageView imgSetting;

@NonNull
public final ImageView imgShareApp;

@NonNull
public final ImageView imgVipHint;

/**
 * Looked up under R.id.img__word_check_and_update, an id spelled with a double underscore. That id
 * is different from the one behind ivWordCheckAndUpdate, and the layout must contain both or bind
 * fails.
 */
@NonNull
public final ImageView imgWordCheckAndUpdate;

@NonNull
public final ImageView ivBuylog;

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
public final ImageView ivCollectTitle;

@NonNull
public final ImageView ivCollectVideo;

@NonNull
public final ImageView ivCollectVideoMe;

@NonNull
public final ImageView ivCrown;

@NonNull
public final ImageView ivDaySentence;

@NonNull
public final ImageView ivLevel;

@NonNull
public final ImageView ivMsg;

@NonNull
public final ImageView ivNum;

@NonNull
public final ImageView ivOffice;

@NonNull
public final ImageView ivQq;

@NonNull
public final ImageView ivRank;

@NonNull
public final ImageView ivRightArrow;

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
 * bind assigns each LinearLayout lookup straight to a variable of this type. The view under that
 * id must be a LinearLayout or a subclass, or the assignment throws ClassCastException instead of
 * the missing-view error.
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
 * Must be a Button or a subclass under logout_button. A view of another class there fails in bind
 * with a ClassCastException, not with the missing-view message.
 */
@NonNull
public final Button logoutButton;

@NonNull
public final RelativeLayout meGroupWechat;

/**
 * Typed as android.widget.Switch. A view under me_switch that does not extend this class fails the
 * cast in bind even though a view with that id exists.
 */
@NonNull
public final Switch meSwitch;

@NonNull
public final TextView meTvAddress;

@NonNull
public final TextView refactUsername;

@NonNull
public final RelativeLayout rlBuylog;

@NonNull
public final RelativeLayout rlChatGroup;

@NonNull
public final RelativeLayout rlCollectAll;

@NonNull
public final RelativeLayout rlCollectGrammar;

@NonNull
public final RelativeLayout rlCollectOralshow;

@NonNull
public final RelativeLayout rlCollectText;

@NonNull
public final RelativeLayout rlCollectTitle;

@NonNull
public final RelativeLayout rlCollectVideo;

@NonNull
public final RelativeLayout rlCollectVideoMe;

@NonNull
public final RelativeLayout rlCollectWord;

@NonNull
public final RelativeLayout rlDaySentence;

@NonNull
public final RelativeLayout rlLevel;

@NonNull
public final RelativeLayout rlMeVideo;

@NonNull
public final RelativeLayout rlMoreApp;

@NonNull
public final RelativeLayout rlMsg;

@NonNull
public final RelativeLayout rlNum;

@NonNull
public final RelativeLayout rlQqGroup;

@NonNull
public final RelativeLayout rlRank;

@NonNull
public final RelativeLayout rlSetting;

@NonNull
public final RelativeLayout rlShareApp;

@NonNull
public final RelativeLayout rlSpeakCircle;

@NonNull
public final RelativeLayout rlTongji;

@NonNull
public final RelativeLayout rlUpdateLesson;

@NonNull
public final RelativeLayout rlWord;

@NonNull
public final RelativeLayout rlWordCheckAndUpdate;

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
 * CircleImageView comes from the de.hdodenhof circleimageview library. The view found under
 * user_image must be that class or a subclass of it for bind to succeed.
 */
@NonNull
public final CircleImageView userImage;

@NonNull
public final RelativeLayout userInfo;

@NonNull
public final RelativeLayout vipRelativelayout;

private FragmentMeBinding(@NonNull ScrollView rootView, @NonNull ImageView grammarLine,
    @NonNull ImageView imgArrow, @NonNull ImageView imgArrowNum, @NonNull ImageView imgModify,
    @NonNull ImageView imgMoreApp, @NonNull ImageView imgSetting, @NonNull ImageView imgShareApp,
    @NonNull ImageView imgVipHint, @NonNull ImageView imgWordCheckAndUpdate,
    @NonNull ImageView ivBuylog, @NonNull ImageView ivChatGroup, @NonNull ImageView ivCollect,
    @NonNull ImageView ivCollectAll, @NonNull ImageView ivCollectGrammar,
    @NonNull ImageView ivCollectOralshow, @NonNull ImageView ivCollectText,
    @NonNull ImageView ivCollectTitle, @NonNull ImageView ivCollectVideo,
    @NonNull ImageView ivCollectVideoMe, @NonNull ImageView ivCrown,
    @NonNull ImageView ivDaySentence, @NonNull ImageView ivLevel, @NonNull ImageView ivMsg,
    @NonNull ImageView ivNum, @NonNull ImageView ivOffice, @NonNull ImageView ivQq,
    @NonNull ImageView ivRank, @NonNull ImageView ivRightArrow, @NonNull ImageView ivSpeakCircle,
    @NonNull ImageView ivTongji, @NonNull ImageView ivUpdateLesson, @NonNull ImageView ivVideo,
    @NonNull ImageView ivWordCheckAndUpdate, @NonNull LinearLayout llJifen,
    @NonNull LinearLayout llSign, @NonNull LinearLayout llVip, @NonNull LinearLayout llWallet,
    @NonNull Button logoutButton, @NonNull RelativeLayout meGroupWechat, @NonNull Switch meSwitch,
    @NonNull TextView meTvAddress, @NonNull TextView refactUsername,
    @NonNull RelativeLayout rlBuylog, @NonNull RelativeLayout rlChatGroup,
    @NonNull RelativeLayout rlCollectAll, @NonNull RelativeLayout rlCollectGrammar,
    @NonNull RelativeLayout rlCollectOralshow, @NonNull RelativeLayout rlCollectText,
    @NonNull RelativeLayout rlCollectTitle, @NonNull RelativeLayout rlCollectVideo,
    @NonNull RelativeLayout rlCollectVideoMe, @NonNull RelativeLayout rlCollectWord,
    @NonNull RelativeLayout rlDaySentence, @NonNull RelativeLayout rlLevel,
    @NonNull RelativeLayout rlMeVideo, @NonNull RelativeLayout rlMoreApp,
    @NonNull RelativeLayout rlMsg, @NonNull RelativeLayout rlNum, @NonNull RelativeLayout rlQqGroup,
    @NonNull RelativeLayout rlRank, @NonNull RelativeLayout rlSetting,
    @NonNull RelativeLayout rlShareApp, @NonNull RelativeLayout rlSpeakCircle,
    @NonNull RelativeLayout rlTongji, @NonNull RelativeLayout rlUpdateLesson,
    @NonNull RelativeLayout rlWord, @NonNull RelativeLayout rlWordCheckAndUpdate,
    @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvProtocol, @NonNull TextView tvUsername,
    @NonNull TextView txtJifen, @NonNull TextView txtLevel, @NonNull TextView txtNum,
    @NonNull TextView txtUnregist, @NonNull TextView txtVersion, @NonNull TextView txtWallet,
    @NonNull TextView txtWordLevel, @NonNull CircleImageView userImage,
    @NonNull RelativeLayout userInfo, @NonNull RelativeLayout vipRelativelayout) {
  // The root is stored along with the views so that getRoot returns the same tree the fields point
  // into. Each later line copies one parameter into the field of the same name, one to one.
  this.rootView = rootView;
  this.grammarLine = grammarLine;
  this.imgArrow = imgArrow;
  this.imgArrowNum = imgArrowNum;
  this.imgModify = imgModify;
  this.imgMoreApp = imgMoreApp;
  this.imgSetting = imgSetting;
  this.imgShareApp = imgShareApp;
  this.imgVipHint = imgVipHint;
  this.imgWordCheckAndUpdate = imgWordCheckAndUpdate;
  this.ivBuylog = ivBuylog;
  this.ivChatGroup = ivChatGroup;
  this.ivCollect = ivCollect;
  this.ivCollectAll = ivCollectAll;
  this.ivCollectGrammar = ivCollectGrammar;
  this.ivCollectOralshow = ivCollectOralshow;
  this.ivCollectText = ivCollectText;
  this.ivCollectTitle = ivCollectTitle;
  this.ivCollectVideo = ivCollectVideo;
  this.ivCollectVideoMe = ivCollectVideoMe;
  this.ivCrown = ivCrown;
  this.ivDaySentence = ivDaySentence;
  this.ivLevel = ivLevel;
  this.ivMsg = ivMsg;
  this.ivNum = ivNum;
  this.ivOffice = ivOffice;
  this.ivQq = ivQq;
  this.ivRank = ivRank;
  this.ivRightArrow = ivRightArrow;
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
  this.meGroupWechat = meGroupWechat;
  this.meSwitch = meSwitch;
  this.meTvAddress = meTvAddress;
  this.refactUsername = refactUsername;
  this.rlBuylog = rlBuylog;
  this.rlChatGroup = rlChatGroup;
  this.rlCollectAll = rlCollectAll;
  this.rlCollectGrammar = rlCollectGrammar;
  this.rlCollectOralshow = rlCollectOralshow;
  this.rlCollectText = rlCollectText;
  this.rlCollectTitle = rlCollectTitle;
  this.rlCollectVideo = rlCollectVideo;
  this.rlCollectVideoMe = rlCollectVideoMe;
  this.rlCollectWord = rlCollectWord;
  this.rlDaySentence = rlDaySentence;
  this.rlLevel = rlLevel;
  this.rlMeVideo = rlMeVideo;
  this.rlMoreApp = rlMoreApp;
  this.rlMsg = rlMsg;
  this.rlNum = rlNum;
  this.rlQqGroup = rlQqGroup;
  this.rlRank = rlRank;
  this.rlSetting = rlSetting;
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
 * Covariant override. ViewBinding declares getRoot as returning View, and narrowing the return
 * type to ScrollView lets callers use scroll methods without a cast.
 */
@Override
@NonNull
public ScrollView getRoot() {
  // This is the ScrollView passed to bind, that is, the inflated tree's own root. It is never the
  // parent given to inflate, even when the view was attached to that parent.
  return rootView;
}

@NonNull
public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
  // Convenience form with no parent and no attaching. Because no ViewGroup is passed, the inflater
  // has nothing to build layout params from. The root's layout_ attributes therefore take effect
  // only once the caller adds the view to a container with its own params.
  return inflate(inflater, null, false);
}

/**
 * Inflates fragment_me and binds it in one step. When attachToParent is true, parent must be
 * non-null because addView is called on it. When attachToParent is false, parent may be null and
 * serves only to let the inflater build the root's layout params.
 */
@NonNull
public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here, even when attaching is requested. Inflating with true would
  // return the parent rather than the inflated root, but bind needs the root, which must be the
  // ScrollView. Passing parent anyway still lets the inflater build layout params that suit that
  // parent's type.
  View root = inflater.inflate(R.layout.fragment_me, parent, false);
  if (attachToParent) {
    // Adding the view after inflation attaches it just as inflating with attachToRoot true would.
    // The difference is that root keeps pointing at the inflated tree, not at the parent.
    parent.addView(root);
  }
  // Binding runs after the optional addView. If a required id is missing, the NullPointerException
  // from bind is thrown while the inflated view is already a child of parent.
  return bind(root);
}

/**
 * Binds a tree that has already been inflated. rootView must be the top ScrollView of fragment_me:
 * every id is searched for beneath it, and it is cast to ScrollView once all lookups pass. Each
 * call builds a new binding object and does no caching.
 */
@NonNull
public static FragmentMeBinding bind(@NonNull View rootView) {
  // Views are looked up in order; the first missing one leaves the block and is reported.
  int id;
  // The labeled block serves as a single exit for failure. Each break missingId jumps past the
  // return at the end of the block to the error code after it, and id still holds the id that was
  // just tried. The label shares its name with the String declared after the block; labels and
  // variables live in separate namespaces, so the two do not clash.
  missingId: {
    // Every lookup assigns id before searching, so after a break the variable names exactly the
    // view that was not found. If grammar_line were absent, the error would name grammar_line and
    // no later id would be checked.
    id = R.id.grammar_line;
    // The generic return type of findChildViewById is inferred from the variable it is assigned
    // to. A view with this id that is not an ImageView therefore fails here with a
    // ClassCastException, while null, meaning no such view, is the only case that takes the break.
    ImageView grammarLine = ViewBindings.findChildViewById(rootView, id);
    if (grammarLine == null) {
      break missingId;
    }

    // The order of the lookups only decides which id is reported when several are missing. For
    // example, with both img_arrow and logout_button absent, img_arrow is reported because it is
    // checked first.
    id = R.id.img_arrow;
    ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
    if (imgArrow == null) {
      break missingId;
    }

    id = R.id.img_arrow_num;
    ImageView imgArrowNum = ViewBindings.findChildViewById(rootView, id);
    if (imgArrowNum == null) {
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

    id = R.id.img_setting;
    ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
    if (imgSetting == null) {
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

    // If this lookup fails, the message names the double-underscore resource, which keeps it apart
    // from iv_word_check_and_update, checked later in the sequence.
    id = R.id.img__word_check_and_update;
    ImageView imgWordCheckAndUpdate = ViewBindings.findChildViewById(rootView, id);
    if (imgWordCheckAndUpdate == null) {
      break missingId;
    }

    id = R.id.iv_buylog;
    ImageView ivBuylog = ViewBindings.findChildViewById(rootView, id);
    if (ivBuylog == null) {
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

    id = R.id.iv_collect_title;
    ImageView ivCollectTitle = ViewBindings.findChildViewById(rootView, id);
    if (ivCollectTitle == null) {
      break missingId;
    }

    id = R.id.iv_collect_video;
    ImageView ivCollectVideo = ViewBindings.findChildViewById(rootView, id);
    if (ivCollectVideo == null) {
      break missingId;
    }

    id = R.id.iv_collect_video_me;
    ImageView ivCollectVideoMe = ViewBindings.findChildViewById(rootView, id);
    if (ivCollectVideoMe == null) {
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

    id = R.id.iv_office;
    ImageView ivOffice = ViewBindings.findChildViewById(rootView, id);
    if (ivOffice == null) {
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

    id = R.id.iv_right_arrow;
    ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivRightArrow == null) {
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

    // This id is separate from img__word_check_and_update, checked earlier. Each of the two must
    // resolve to its own ImageView.
    id = R.id.iv_word_check_and_update;
    ImageView ivWordCheckAndUpdate = ViewBindings.findChildViewById(rootView, id);
    if (ivWordCheckAndUpdate == null) {
      break missingId;
    }

    // First of the LinearLayout lookups. The same null check applies, and a view of another class
    // under ll_jifen throws ClassCastException instead of breaking.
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
    // The result is assigned to a Button, so logout_button must be a Button or a subclass. A
    // missing view breaks out of the block, while a view of another class throws
    // ClassCastException.
    Button logoutButton = ViewBindings.findChildViewById(rootView, id);
    if (logoutButton == null) {
      break missingId;
    }

    id = R.id.me_group_wechat;
    RelativeLayout meGroupWechat = ViewBindings.findChildViewById(rootView, id);
    if (meGroupWechat == null) {
      break missingId;
    }

    id = R.id.me_switch;
    // Same rule for me_switch: null breaks out of the block, while a view that is not an
    // android.widget.Switch throws ClassCastException at this assignment.
    Switch meSwitch = ViewBindings.findChildViewById(rootView, id);
    if (meSwitch == null) {
      break missingId;
    }

    id = R.id.me_tv_address;
    TextView meTvAddress = ViewBindings.findChildViewById(rootView, id);
    if (meTvAddress == null) {
      break missingId;
    }

    id = R.id.refactUsername;
    TextView refactUsername = ViewBindings.findChildViewById(rootView, id);
    if (refactUsername == null) {
      break missingId;
    }

    // The RelativeLayout lookups follow the same pattern. Each one must find a RelativeLayout or a
    // subclass under its id, or bind ends with one of the two exceptions.
    id = R.id.rl_buylog;
    RelativeLayout rlBuylog = ViewBindings.findChildViewById(rootView, id);
    if (rlBuylog == null) {
      break missingId;
    }

    id = R.id.rl_chat_group;
    RelativeLayout rlChatGroup = ViewBindings.findChildViewById(rootView, id);
    if (rlChatGroup == null) {
      break missingId;
    }

    id = R.id.rl_collect_all;
    RelativeLayout rlCollectAll = ViewBindings.findChildViewById(rootView, id);
    if (rlCollectAll == null) {
      break missingId;
    }

    id = R.id.rl_collect_grammar;
    RelativeLayout rlCollectGrammar = ViewBindings.findChildViewById(rootView, id);
    if (rlCollectGrammar == null) {
      break missingId;
    }

    id = R.id.rl_collect_oralshow;
    RelativeLayout rlCollectOralshow = ViewBindings.findChildViewById(rootView, id);
    if (rlCollectOralshow == null) {
      break missingId;
    }

    id = R.id.rl_collect_text;
    RelativeLayout rlCollectText = ViewBindings.findChildViewById(rootView, id);
    if (rlCollectText == null) {
      break missingId;
    }

    id = R.id.rl_collect_title;
    RelativeLayout rlCollectTitle = ViewBindings.findChildViewById(rootView, id);
    if (rlCollectTitle == null) {
      break missingId;
    }

    id = R.id.rl_collect_video;
    RelativeLayout rlCollectVideo = ViewBindings.findChildViewById(rootView, id);
    if (rlCollectVideo == null) {
      break missingId;
    }

    id = R.id.rl_collect_video_me;
    RelativeLayout rlCollectVideoMe = ViewBindings.findChildViewById(rootView, id);
    if (rlCollectVideoMe == null) {
      break missingId;
    }

    id = R.id.rl_collect_word;
    RelativeLayout rlCollectWord = ViewBindings.findChildViewById(rootView, id);
    if (rlCollectWord == null) {
      break missingId;
    }

    id = R.id.rl_daySentence;
    RelativeLayout rlDaySentence = ViewBindings.findChildViewById(rootView, id);
    if (rlDaySentence == null) {
      break missingId;
    }

    id = R.id.rl_level;
    RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
    if (rlLevel == null) {
      break missingId;
    }

    id = R.id.rl_me_video;
    RelativeLayout rlMeVideo = ViewBindings.findChildViewById(rootView, id);
    if (rlMeVideo == null) {
      break missingId;
    }

    id = R.id.rl_moreApp;
    RelativeLayout rlMoreApp = ViewBindings.findChildViewById(rootView, id);
    if (rlMoreApp == null) {
      break missingId;
    }

    id = R.id.rl_msg;
    RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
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
    RelativeLayout rlRank = ViewBindings.findChildViewById(rootView, id);
    if (rlRank == null) {
      break missingId;
    }

    id = R.id.rl_setting;
    RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
    if (rlSetting == null) {
      break missingId;
    }

    id = R.id.rl_shareApp;
    RelativeLayout rlShareApp = ViewBindings.findChildViewById(rootView, id);
    if (rlShareApp == null) {
      break missingId;
    }

    id = R.id.rl_speak_circle;
    RelativeLayout rlSpeakCircle = ViewBindings.findChildViewById(rootView, id);
    if (rlSpeakCircle == null) {
      break missingId;
    }

    id = R.id.rl_tongji;
    RelativeLayout rlTongji = ViewBindings.findChildViewById(rootView, id);
    if (rlTongji == null) {
      break missingId;
    }

    id = R.id.rl_updateLesson;
    RelativeLayout rlUpdateLesson = ViewBindings.findChildViewById(rootView, id);
    if (rlUpdateLesson == null) {
      break missingId;
    }

    id = R.id.rl_word;
    RelativeLayout rlWord = ViewBindings.findChildViewById(rootView, id);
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
    // The variable's type requires the view under user_image to be a CircleImageView. A plain
    // ImageView with that id would throw ClassCastException here.
    CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
    if (userImage == null) {
      break missingId;
    }

    id = R.id.user_info;
    RelativeLayout userInfo = ViewBindings.findChildViewById(rootView, id);
    if (userInfo == null) {
      break missingId;
    }

    // Last lookup in the block. Getting past this check means every required view was found and
    // each local variable is non-null.
    id = R.id.vip_relativelayout;
    RelativeLayout vipRelativelayout = ViewBindings.findChildViewById(rootView, id);
    if (vipRelativelayout == null) {
      break missingId;
    }

    // The cast to ScrollView runs only after every lookup has succeeded. A tree with a missing id
    // therefore reports that id even if its root is not a ScrollView, while a tree with all ids
    // but a different root class throws ClassCastException here. The arguments must stay in
    // constructor order, which the compiler checks only by type.
    return new FragmentMeBinding((ScrollView) rootView, grammarLine, imgArrow, imgArrowNum,
        imgModify, imgMoreApp, imgSetting, imgShareApp, imgVipHint, imgWordCheckAndUpdate,
        ivBuylog, ivChatGroup, ivCollect, ivCollectAll, ivCollectGrammar, ivCollectOralshow,
        ivCollectText, ivCollectTitle, ivCollectVideo, ivCollectVideoMe, ivCrown, ivDaySentence,
        ivLevel, ivMsg, ivNum, ivOffice, ivQq, ivRank, ivRightArrow, ivSpeakCircle, ivTongji,
        ivUpdateLesson, ivVideo, ivWordCheckAndUpdate, llJifen, llSign, llVip, llWallet,
        logoutButton, meGroupWechat, meSwitch, meTvAddress, refactUsername, rlBuylog, rlChatGroup,
        rlCollectAll, rlCollectGrammar, rlCollectOralshow, rlCollectText, rlCollectTitle,
        rlCollectVideo, rlCollectVideoMe, rlCollectWord, rlDaySentence, rlLevel, rlMeVideo,
        rlMoreApp, rlMsg, rlNum, rlQqGroup, rlRank, rlSetting, rlShareApp, rlSpeakCircle, rlTongji,
        rlUpdateLesson, rlWord, rlWordCheckAndUpdate, tvPrivacyPolicy, tvProtocol, tvUsername,
        txtJifen, txtLevel, txtNum, txtUnregist, txtVersion, txtWallet, txtWordLevel, userImage,
        userInfo, vipRelativelayout);
  }
  // Reached only through a break. getResourceName turns the numeric id back into its
  // package:type/entry name, so a missing logout_button is reported by a name ending in
  // :id/logout_button instead of a raw integer.
  String missingId = rootView.getResources().getResourceName(id);
  // bind throws rather than return null, so callers of bind and inflate never receive a partly
  // filled binding. No binding object is created and no field is assigned on this path.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
