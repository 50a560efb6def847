/*
 * Binds the activity_excerise_word layout to nineteen typed fields under a RelativeLayout root.
 * The fields cover buttons, a checkbox, option text views, bottom detail text views, a plain View
 * and a nested HeadViewBinding from the common library. inflate creates the tree and delegates to
 * bind. bind resolves each id in turn and aborts with a NullPointerException that names the first
 * missing one. Because lookups are checked before construction, every field of a returned binding
 * refers to a real view.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.HeadViewBinding;
import com.garderel.jplistensimple.R;

public final class ActivityExceriseWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExplain;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbCollect;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llSeeExplain;

  /**
   * rb1 through rb4 come from ids rb_1 to rb_4 and are TextViews, so selection state is not part
   * of these fields.
   */
  @NonNull
  public final TextView rb1;

  @NonNull
  public final TextView rb2;

  @NonNull
  public final TextView rb3;

  @NonNull
  public final TextView rb4;

  /**
   * This is a nested binding built by HeadViewBinding.bind from the child with id top, giving
   * typed access to that layout's views.
   */
  @NonNull
  public final HeadViewBinding top;

  @NonNull
  public final TextView txtExplainBottom;

  @NonNull
  public final TextView txtPronBottom;

  @NonNull
  public final TextView txtSentenceBottom;

  @NonNull
  public final TextView txtSentenceChBottom;

  @NonNull
  public final TextView txtWord;

  @NonNull
  public final TextView txtWordBottom;

  /**
   * It is typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View viewTranspant;

  /**
   * The constructor is private, so only bind creates instances, and only after all nineteen views
   * have been found.
   */
  private ActivityExceriseWordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExplain,
      @NonNull Button btnNext, @NonNull CheckBox cbCollect, @NonNull ImageView icClose,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llOption,
      @NonNull LinearLayout llSeeExplain, @NonNull TextView rb1, @NonNull TextView rb2,
      @NonNull TextView rb3, @NonNull TextView rb4, @NonNull HeadViewBinding top,
      @NonNull TextView txtExplainBottom, @NonNull TextView txtPronBottom,
      @NonNull TextView txtSentenceBottom, @NonNull TextView txtSentenceChBottom,
      @NonNull TextView txtWord, @NonNull TextView txtWordBottom, @NonNull View viewTranspant) {
    this.rootView = rootView;
    this.btnExplain = btnExplain;
    this.btnNext = btnNext;
    this.cbCollect = cbCollect;
    this.icClose = icClose;
    this.llBottom = llBottom;
    this.llOption = llOption;
    this.llSeeExplain = llSeeExplain;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.top = top;
    this.txtExplainBottom = txtExplainBottom;
    this.txtPronBottom = txtPronBottom;
    this.txtSentenceBottom = txtSentenceBottom;
    this.txtSentenceChBottom = txtSentenceChBottom;
    this.txtWord = txtWord;
    this.txtWordBottom = txtWordBottom;
    this.viewTranspant = viewTranspant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout params from the XML are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityExceriseWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExceriseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so passing true with a null parent fails.
    View root = inflater.inflate(R.layout.activity_excerise_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree with a RelativeLayout root. Each of the nineteen ids must resolve to a view of
   * the declared type, or a ClassCastException arises at the assignment.
   */
  @NonNull
  public static ActivityExceriseWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out with id naming that view. For example, if cb_collect is absent,
    // the loop stops there and the message names R.id.cb_collect.
    missingId: {
      id = R.id.btn_explain;
      Button btnExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_collect;
      CheckBox cbCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_see_explain;
      LinearLayout llSeeExplain = ViewBindings.findChildViewById(rootView, id);
      if (llSeeExplain == null) {
        break missingId;
      }

      // The underscore in rb_1 is dropped in the field name, giving rb1.
      id = R.id.rb_1;
      TextView rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      TextView rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      TextView rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      TextView rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View so it can be wrapped by the library's binding instead of stored
      // directly.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      HeadViewBinding binding_top = HeadViewBinding.bind(top);

      id = R.id.txt_explain_bottom;
      TextView txtExplainBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtExplainBottom == null) {
        break missingId;
      }

      id = R.id.txt_pron_bottom;
      TextView txtPronBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtPronBottom == null) {
        break missingId;
      }

      id = R.id.txt_sentence_bottom;
      TextView txtSentenceBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtSentenceBottom == null) {
        break missingId;
      }

      id = R.id.txt_sentence_ch_bottom;
      TextView txtSentenceChBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtSentenceChBottom == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = R.id.txt_word_bottom;
      TextView txtWordBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtWordBottom == null) {
        break missingId;
      }

      id = R.id.view_transpant;
      // It is stored as a plain View, so any view type under this id passes the lookup.
      View viewTranspant = ViewBindings.findChildViewById(rootView, id);
      if (viewTranspant == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The arguments must stay in constructor
      // order, because several neighbours share the TextView type.
      return new ActivityExceriseWordBinding((RelativeLayout) rootView, btnExplain, btnNext,
          cbCollect, icClose, llBottom, llOption, llSeeExplain, rb1, rb2, rb3, rb4, binding_top,
          txtExplainBottom, txtPronBottom, txtSentenceBottom, txtSentenceChBottom, txtWord,
          txtWordBottom, viewTranspant);
    }
    // getResourceName converts the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
