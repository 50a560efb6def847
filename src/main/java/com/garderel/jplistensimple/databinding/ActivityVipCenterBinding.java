/*
 * Holds typed references to the views of the activity_vip_center layout, whose root is a
 * ScrollView. A caller gets an instance from inflate, which inflates the layout and passes its
 * root to bind, or calls bind directly on a view it has already inflated. bind resolves each
 * required view by ID in a fixed order and throws NullPointerException naming the first ID it
 * cannot find. The private constructor only stores the references, so a finished instance has
 * every field non-null, and no field can be reassigned.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and reached only through getRoot, which
   * returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBuyAll;

  @NonNull
  public final Button btnBuyGold;

  @NonNull
  public final Button btnBuyLocal;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buyIyubi;

  @NonNull
  public final TextView buyState;

  @NonNull
  public final TextView buyUsername;

  @NonNull
  public final MyGridView gvTequan;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView imgVipHint;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final TextView messageServer;

  /**
   * The twelve radio buttons fall into three groups by name prefix (all, gold, local), with four
   * each; the binding holds them as separate fields and does nothing to link their checked states.
   */
  @NonNull
  public final RadioButton rbAllVip1;

  @NonNull
  public final RadioButton rbAllVip12;

  @NonNull
  public final RadioButton rbAllVip36;

  @NonNull
  public final RadioButton rbAllVip6;

  @NonNull
  public final RadioButton rbGoldVip1;

  @NonNull
  public final RadioButton rbGoldVip12;

  @NonNull
  public final RadioButton rbGoldVip3;

  @NonNull
  public final RadioButton rbGoldVip6;

  @NonNull
  public final RadioButton rbLocalVip1;

  @NonNull
  public final RadioButton rbLocalVip12;

  @NonNull
  public final RadioButton rbLocalVip36;

  @NonNull
  public final RadioButton rbLocalVip6;

  @NonNull
  public final LinearLayout relativeLayoutLogin;

  /**
   * Bound through the framework ID android.R.id.tabcontent rather than an ID from the app's R
   * class.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  /**
   * Bound through the framework ID android.R.id.tabs rather than an ID from the app's R class.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView txtViphint;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null; the constructor does no lookups of its own.
   */
  private ActivityVipCenterBinding(@NonNull ScrollView rootView, @NonNull Button btnBuyAll,
      @NonNull Button btnBuyGold, @NonNull Button btnBuyLocal, @NonNull ImageView buttonBack,
      @NonNull TextView buyIyubi, @NonNull TextView buyState, @NonNull TextView buyUsername,
      @NonNull MyGridView gvTequan, @NonNull CircleImageView img, @NonNull ImageView imgVipHint,
      @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3,
      @NonNull TextView messageServer, @NonNull RadioButton rbAllVip1,
      @NonNull RadioButton rbAllVip12, @NonNull RadioButton rbAllVip36,
      @NonNull RadioButton rbAllVip6, @NonNull RadioButton rbGoldVip1,
      @NonNull RadioButton rbGoldVip12, @NonNull RadioButton rbGoldVip3,
      @NonNull RadioButton rbGoldVip6, @NonNull RadioButton rbLocalVip1,
      @NonNull RadioButton rbLocalVip12, @NonNull RadioButton rbLocalVip36,
      @NonNull RadioButton rbLocalVip6, @NonNull LinearLayout relativeLayoutLogin,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs,
      @NonNull TextView txtViphint, @NonNull TextView view2, @NonNull TextView view3) {
    this.rootView = rootView;
    this.btnBuyAll = btnBuyAll;
    this.btnBuyGold = btnBuyGold;
    this.btnBuyLocal = btnBuyLocal;
    this.buttonBack = buttonBack;
    this.buyIyubi = buyIyubi;
    this.buyState = buyState;
    this.buyUsername = buyUsername;
    this.gvTequan = gvTequan;
    this.img = img;
    this.imgVipHint = imgVipHint;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.messageServer = messageServer;
    this.rbAllVip1 = rbAllVip1;
    this.rbAllVip12 = rbAllVip12;
    this.rbAllVip36 = rbAllVip36;
    this.rbAllVip6 = rbAllVip6;
    this.rbGoldVip1 = rbGoldVip1;
    this.rbGoldVip12 = rbGoldVip12;
    this.rbGoldVip3 = rbGoldVip3;
    this.rbGoldVip6 = rbGoldVip6;
    this.rbLocalVip1 = rbLocalVip1;
    this.rbLocalVip12 = rbLocalVip12;
    this.rbLocalVip36 = rbLocalVip36;
    this.rbLocalVip6 = rbLocalVip6;
    this.relativeLayoutLogin = relativeLayoutLogin;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.txtViphint = txtViphint;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Implements ViewBinding.getRoot with a narrowed return type, so callers get a ScrollView
   * without a cast, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater cannot turn the
   * root's layout attributes into LayoutParams, so whatever receives the view must supply them.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot as false so that parent only supplies LayoutParams, then adds the view
   * itself when asked; attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView above, so if a required view is missing the exception is thrown
    // while the new root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // break missingId leaves the block with id still holding the ID just looked up, and the code
    // after the block relies on that to report which view was missing; reaching the return inside
    // means every lookup succeeded.
    missingId: {
      id = R.id.btn_buy_all;
      // findChildViewById searches the views below rootView for this ID and returns null when none
      // matches; the result is cast through its generic return type to the declared Button.
      Button btnBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAll == null) {
        break missingId;
      }

      id = R.id.btn_buy_gold;
      Button btnBuyGold = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyGold == null) {
        break missingId;
      }

      id = R.id.btn_buy_local;
      Button btnBuyLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyLocal == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buy_iyubi;
      TextView buyIyubi = ViewBindings.findChildViewById(rootView, id);
      if (buyIyubi == null) {
        break missingId;
      }

      id = R.id.buy_state;
      TextView buyState = ViewBindings.findChildViewById(rootView, id);
      if (buyState == null) {
        break missingId;
      }

      id = R.id.buy_username;
      TextView buyUsername = ViewBindings.findChildViewById(rootView, id);
      if (buyUsername == null) {
        break missingId;
      }

      id = R.id.gv_tequan;
      MyGridView gvTequan = ViewBindings.findChildViewById(rootView, id);
      if (gvTequan == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_vip_hint;
      ImageView imgVipHint = ViewBindings.findChildViewById(rootView, id);
      if (imgVipHint == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab3;
      LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.messageServer;
      TextView messageServer = ViewBindings.findChildViewById(rootView, id);
      if (messageServer == null) {
        break missingId;
      }

      id = R.id.rb_all_vip_1;
      RadioButton rbAllVip1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAllVip1 == null) {
        break missingId;
      }

      id = R.id.rb_all_vip_12;
      RadioButton rbAllVip12 = ViewBindings.findChildViewById(rootView, id);
      if (rbAllVip12 == null) {
        break missingId;
      }

      id = R.id.rb_all_vip_36;
      RadioButton rbAllVip36 = ViewBindings.findChildViewById(rootView, id);
      if (rbAllVip36 == null) {
        break missingId;
      }

      id = R.id.rb_all_vip_6;
      RadioButton rbAllVip6 = ViewBindings.findChildViewById(rootView, id);
      if (rbAllVip6 == null) {
        break missingId;
      }

      id = R.id.rb_gold_vip_1;
      RadioButton rbGoldVip1 = ViewBindings.findChildViewById(rootView, id);
      if (rbGoldVip1 == null) {
        break missingId;
      }

      id = R.id.rb_gold_vip_12;
      RadioButton rbGoldVip12 = ViewBindings.findChildViewById(rootView, id);
      if (rbGoldVip12 == null) {
        break missingId;
      }

      id = R.id.rb_gold_vip_3;
      RadioButton rbGoldVip3 = ViewBindings.findChildViewById(rootView, id);
      if (rbGoldVip3 == null) {
        break missingId;
      }

      id = R.id.rb_gold_vip_6;
      RadioButton rbGoldVip6 = ViewBindings.findChildViewById(rootView, id);
      if (rbGoldVip6 == null) {
        break missingId;
      }

      id = R.id.rb_local_vip_1;
      RadioButton rbLocalVip1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocalVip1 == null) {
        break missingId;
      }

      id = R.id.rb_local_vip_12;
      RadioButton rbLocalVip12 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocalVip12 == null) {
        break missingId;
      }

      id = R.id.rb_local_vip_36;
      RadioButton rbLocalVip36 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocalVip36 == null) {
        break missingId;
      }

      id = R.id.rb_local_vip_6;
      RadioButton rbLocalVip6 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocalVip6 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_Login;
      LinearLayout relativeLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLogin == null) {
        break missingId;
      }

      // TabHost expects its content FrameLayout and TabWidget under android.R.id.tabcontent and
      // android.R.id.tabs, so these two lookups use the android.R class while the TabHost itself
      // uses the app's R.id.tabhost.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txt_viphint;
      TextView txtViphint = ViewBindings.findChildViewById(rootView, id);
      if (txtViphint == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityVipCenterBinding((ScrollView) rootView, btnBuyAll, btnBuyGold, btnBuyLocal,
          buttonBack, buyIyubi, buyState, buyUsername, gvTequan, img, imgVipHint, llTab1, llTab2,
          llTab3, messageServer, rbAllVip1, rbAllVip12, rbAllVip36, rbAllVip6, rbGoldVip1,
          rbGoldVip12, rbGoldVip3, rbGoldVip6, rbLocalVip1, rbLocalVip12, rbLocalVip36, rbLocalVip6,
          relativeLayoutLogin, tabcontent, tabhost, tabs, txtViphint, view2, view3);
    }
    // Example: if rb_gold_vip_3 is absent, id holds R.id.rb_gold_vip_3, and getResourceName
    // returns its full name in package:id/rb_gold_vip_3 form, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, since that is
    // the type thrown, even though nothing null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
