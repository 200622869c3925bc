/*
 * Builds typed references to the child views of one result-screen layout, so callers can use
 * fields instead of looking views up again and again. Either inflate method builds the view tree
 * from a fixed layout resource and passes the root to bind. bind fetches each child by a fixed id,
 * casts it to the expected class, and hands them all to the private constructor in a single call.
 * A lookup that yields null stops bind at once and ends in a NullPointerException, so a returned
 * binding never holds a null child field. The references never change after construction, but the
 * views they point to stay mutable.
 */
package ui.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.sofakingforever.stars.AnimatedStarsView;

import tiradas.tiradadetarot.tarotgratis.BlurView;
import tiradas.tiradadetarot.tarotgratis.RotateLoading;

import util.ViewFinder;

/**
 * Holds one reference per required child view plus the root. Because the constructor is private,
 * instances come only from bind, either called directly or through the inflate methods.
 */
public final class ResultScreenBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * the layout's top element must be a RelativeLayout.
   */
  private final RelativeLayout root;

  /**
   * Public final fields are set once in the constructor and cannot be reassigned, though callers
   * can still change the views they refer to. Within each view class the number in the name rises
   * with the id used in bind: button1 is found under 2131296398 and button7 under 2131296570.
   */
  public final AnimatedStarsView animatedStarsView1;

  public final AnimatedStarsView animatedStarsView2;

  public final Button button1;

  public final Button button2;

  public final Button button3;

  public final Button button4;

  public final Button button5;

  public final Button button6;

  public final Button button7;

  /**
   * The three BlurView instances are found under 2131296406, 2131296489 and 2131296652. A view of
   * another class under one of those ids makes the cast in bind throw ClassCastException instead
   * of the missing-view error.
   */
  public final BlurView blurView1;

  public final BlurView blurView2;

  public final BlurView blurView3;

  /**
   * cardView1 to cardView4 use the consecutive ids 2131296854 to 2131296857. cardView5 and
   * cardView6 continue at 2131296860 and 2131296861, after two TextView ids in between.
   */
  public final CardView cardView1;

  public final CardView cardView2;

  public final CardView cardView3;

  public final CardView cardView4;

  public final CardView cardView5;

  public final CardView cardView6;

  /**
   * Only located by bind, under 2131296729. Placing a fragment into it is up to whatever code
   * holds this binding.
   */
  public final FragmentContainerView fragmentContainerView;

  /**
   * imageButton1 to imageButton5 come from the five consecutive ids 2131296900 to 2131296904, in
   * that order.
   */
  public final ImageButton imageButton1;

  public final ImageButton imageButton2;

  public final ImageButton imageButton3;

  public final ImageButton imageButton4;

  public final ImageButton imageButton5;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final LinearLayout linearLayout1;

  /**
   * Fields and constructor parameters are sorted by name as text within each view class. That is
   * why linearLayout10 directly follows linearLayout1 and linearLayout2 appears only after
   * linearLayout18.
   */
  public final LinearLayout linearLayout10;

  public final LinearLayout linearLayout11;

  public final LinearLayout linearLayout12;

  public final LinearLayout linearLayout13;

  public final LinearLayout linearLayout14;

  public final LinearLayout linearLayout15;

  public final LinearLayout linearLayout16;

  public final LinearLayout linearLayout17;

  public final LinearLayout linearLayout18;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final LinearLayout linearLayout8;

  public final LinearLayout linearLayout9;

  /**
   * Found under 2131296369 and 2131296783 respectively. Both must be LottieAnimationView or a
   * subclass for the casts in bind to pass.
   */
  public final LottieAnimationView lottieAnimationView1;

  public final LottieAnimationView lottieAnimationView2;

  public final RelativeLayout relativeLayout1;

  public final RelativeLayout relativeLayout2;

  public final RelativeLayout relativeLayout3;

  public final RelativeLayout relativeLayout4;

  public final RelativeLayout relativeLayout5;

  public final RelativeLayout relativeLayout6;

  public final RelativeLayout relativeLayout7;

  public final RelativeLayout relativeLayout8;

  /**
   * The five RotateLoading ids are 2131296471, 2131296651 and the run 2131296815 to 2131296817.
   * Like BlurView, this class comes from the app's own package, so moving it means updating both
   * the import and these casts.
   */
  public final RotateLoading rotateLoading1;

  public final RotateLoading rotateLoading2;

  public final RotateLoading rotateLoading3;

  public final RotateLoading rotateLoading4;

  public final RotateLoading rotateLoading5;

  /**
   * The binding records no nesting. Which of the other fields lie inside this ScrollView is
   * decided only by the layout.
   */
  public final ScrollView scrollView;

  /**
   * Found under 2131296726. TemplateView comes from the native ad templates library imported
   * above, so the view there must be of that class.
   */
  public final TemplateView templateView;

  public final TextView textView1;

  /**
   * TextView fields follow the same text ordering as the layouts: textView10 through textView19
   * sit between textView1 and textView2.
   */
  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

  public final TextView textView15;

  public final TextView textView16;

  public final TextView textView17;

  public final TextView textView18;

  public final TextView textView19;

  public final TextView textView2;

  public final TextView textView20;

  public final TextView textView21;

  public final TextView textView22;

  public final TextView textView23;

  public final TextView textView24;

  public final TextView textView25;

  public final TextView textView26;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  /**
   * Only stores its arguments and performs no null checks; it relies on bind having rejected every
   * null before the call. Many parameters share a class, so two TextViews passed in swapped
   * positions would still compile but would bind the fields to the wrong views. The argument list
   * in bind must therefore match this parameter order exactly.
   */
  private ResultScreenBinding(RelativeLayout rootView,
      AnimatedStarsView animatedStarsView1, AnimatedStarsView animatedStarsView2,
      Button button1, Button button2, Button button3,
      Button button4, Button button5, Button button6,
      Button button7, BlurView blurView1, BlurView blurView2,
      BlurView blurView3, CardView cardView1, CardView cardView2,
      CardView cardView3, CardView cardView4, CardView cardView5,
      CardView cardView6, FragmentContainerView fragmentContainerView,
      ImageButton imageButton1, ImageButton imageButton2,
      ImageButton imageButton3, ImageButton imageButton4,
      ImageButton imageButton5, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, LinearLayout linearLayout1,
      LinearLayout linearLayout10, LinearLayout linearLayout11,
      LinearLayout linearLayout12, LinearLayout linearLayout13,
      LinearLayout linearLayout14, LinearLayout linearLayout15,
      LinearLayout linearLayout16, LinearLayout linearLayout17,
      LinearLayout linearLayout18, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6,
      LinearLayout linearLayout7, LinearLayout linearLayout8,
      LinearLayout linearLayout9, LottieAnimationView lottieAnimationView1,
      LottieAnimationView lottieAnimationView2, RelativeLayout relativeLayout1,
      RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
      RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
      RelativeLayout relativeLayout6, RelativeLayout relativeLayout7,
      RelativeLayout relativeLayout8, RotateLoading rotateLoading1,
      RotateLoading rotateLoading2, RotateLoading rotateLoading3,
      RotateLoading rotateLoading4, RotateLoading rotateLoading5,
      ScrollView scrollView, TemplateView templateView, TextView textView1,
      TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView14, TextView textView15,
      TextView textView16, TextView textView17, TextView textView18,
      TextView textView19, TextView textView2, TextView textView20,
      TextView textView21, TextView textView22, TextView textView23,
      TextView textView24, TextView textView25, TextView textView26,
      TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8,
      TextView textView9) {
    // The root is the same object bind received, only cast. getRoot therefore returns the very
    // view that was inflated or passed in.
    this.root = rootView;
    this.animatedStarsView1 = animatedStarsView1;
    this.animatedStarsView2 = animatedStarsView2;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.blurView1 = blurView1;
    this.blurView2 = blurView2;
    this.blurView3 = blurView3;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.fragmentContainerView = fragmentContainerView;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    // Each assignment writes a distinct field, so the order of these lines does not matter. What
    // matters is that each parameter goes to the field of the same name.
    this.linearLayout1 = linearLayout1;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.lottieAnimationView1 = lottieAnimationView1;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.rotateLoading1 = rotateLoading1;
    this.rotateLoading2 = rotateLoading2;
    this.rotateLoading3 = rotateLoading3;
    this.rotateLoading4 = rotateLoading4;
    this.rotateLoading5 = rotateLoading5;
    this.scrollView = scrollView;
    this.templateView = templateView;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * Returns the top-level view that the caller places on screen. It is the same instance for the
   * binding's whole life because the field is final.
   */
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching. The inflater then turns none of the top element's
   * layout_ attributes into LayoutParams, and the caller must add getRoot to a view tree itself.
   */
  public static ResultScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException before any lookup runs.
   */
  public static ResultScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams for the root
    // from parent while still returning the inflated view. With attachToRoot true the inflater
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(2131492892, parent, false);
    // Attaching is done by hand after inflation so that root is the inflated view in both cases.
    // Because it happens before bind, a missing child throws while the view is already a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // No exception is caught here. A missing child's NullPointerException, or a ClassCastException
    // from a wrong view class, reaches the caller directly.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only those built by inflate, as long as it is a
   * RelativeLayout containing every required id. Unlike inflate, it never attaches the view
   * anywhere.
   */
  public static ResultScreenBinding bind(View rootView) {
    // Looks up every child view in order; the first one missing is reported by its resource name.
    int id;
    // A labeled block rather than a loop: each failed check breaks to the code after the block.
    // The only normal exit is the return at its end, so code below the block runs only when a
    // lookup returned null.
    missingId: {
      // id is declared outside the block and written just before each lookup, so after a break it
      // still holds the id that failed. For example, if this first lookup returns null, id stays
      // 2131296272 and that id's name goes into the message.
      id = 2131296272;
      // The cast runs before the null check. A view found under this id but of another class
      // throws ClassCastException right here, while a null result casts without error and is
      // caught by the check that follows.
      LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // Lookups run in ascending order of id value, not in field-name order. When several views
      // are missing, the message names the lowest id, so 2131296330 is reported before 2131296335.
      id = 2131296330;
      RelativeLayout relativeLayout1 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = 2131296335;
      TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131296360;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131296369;
      // First of the two animation views; it must be found here before any later id is tried.
      LottieAnimationView lottieAnimationView1 = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieAnimationView1 == null) {
        break missingId;
      }

      id = 2131296387;
      RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = 2131296398;
      Button button1 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131296402;
      LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131296403;
      // linearLayout2 to linearLayout4 take the consecutive ids 2131296402 to 2131296404. The
      // ScrollView and first BlurView follow at 2131296405 and 2131296406.
      LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131296404;
      LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131296405;
      ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131296406;
      // BlurView is cast from the app's own package. A view of a platform class placed under this
      // id would fail the cast rather than the null check.
      BlurView blurView1 = (BlurView) ViewFinder.findChildViewById(rootView, id);
      if (blurView1 == null) {
        break missingId;
      }

      id = 2131296454;
      TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131296456;
      RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = 2131296464;
      Button button2 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131296465;
      RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = 2131296466;
      LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131296467;
      RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = 2131296468;
      LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = 2131296469;
      LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = 2131296470;
      TextView textView4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131296471;
      // First RotateLoading, at 2131296471. Later ones skip to 2131296651 and the run starting at
      // 2131296815.
      RotateLoading rotateLoading1 = (RotateLoading) ViewFinder.findChildViewById(rootView, id);
      if (rotateLoading1 == null) {
        break missingId;
      }

      id = 2131296488;
      LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = 2131296489;
      BlurView blurView2 = (BlurView) ViewFinder.findChildViewById(rootView, id);
      if (blurView2 == null) {
        break missingId;
      }

      id = 2131296502;
      TextView textView5 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131296517;
      TextView textView6 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131296518;
      TextView textView7 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131296521;
      TextView textView8 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131296540;
      // button3 and button4 at 2131296540 and 2131296545 are not adjacent ids, but they are still
      // numbered by that order.
      Button button3 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = 2131296545;
      Button button4 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = 2131296548;
      TextView textView9 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131296549;
      LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = 2131296552;
      RelativeLayout relativeLayout6 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = 2131296553;
      LinearLayout linearLayout10 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = 2131296554;
      TextView textView10 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131296555;
      // button5 and button6 are the consecutive ids 2131296555 and 2131296556. button7 follows
      // later at 2131296570, which keeps it the highest-numbered Button.
      Button button5 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = 2131296556;
      Button button6 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = 2131296570;
      Button button7 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = 2131296600;
      LinearLayout linearLayout11 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = 2131296624;
      // imageView1 to imageView3 use the consecutive ids 2131296624 to 2131296626. imageView4 and
      // imageView5 come much later, at 2131296748 and 2131296784.
      ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296625;
      ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296626;
      ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131296627;
      RelativeLayout relativeLayout7 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = 2131296629;
      LinearLayout linearLayout12 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = 2131296638;
      TextView textView11 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131296651;
      RotateLoading rotateLoading2 = (RotateLoading) ViewFinder.findChildViewById(rootView, id);
      if (rotateLoading2 == null) {
        break missingId;
      }

      id = 2131296652;
      BlurView blurView3 = (BlurView) ViewFinder.findChildViewById(rootView, id);
      if (blurView3 == null) {
        break missingId;
      }

      id = 2131296653;
      TextView textView12 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131296726;
      // If this ad template view were absent from the layout, no binding could be built at all,
      // since every lookup is required.
      TemplateView templateView = (TemplateView) ViewFinder.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = 2131296729;
      // The cast requires the androidx FragmentContainerView class or a subclass under 2131296729.
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = 2131296737;
      TextView textView13 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = 2131296748;
      ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131296772;
      TextView textView14 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = 2131296773;
      TextView textView15 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = 2131296774;
      TextView textView16 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = 2131296780;
      TextView textView17 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = 2131296782;
      LinearLayout linearLayout13 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = 2131296783;
      LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      id = 2131296784;
      ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131296785;
      TextView textView18 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = 2131296786;
      TextView textView19 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = 2131296787;
      LinearLayout linearLayout14 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = 2131296815;
      // rotateLoading3 to rotateLoading5 occupy the consecutive ids 2131296815 to 2131296817 and
      // are checked in that order.
      RotateLoading rotateLoading3 = (RotateLoading) ViewFinder.findChildViewById(rootView, id);
      if (rotateLoading3 == null) {
        break missingId;
      }

      id = 2131296816;
      RotateLoading rotateLoading4 = (RotateLoading) ViewFinder.findChildViewById(rootView, id);
      if (rotateLoading4 == null) {
        break missingId;
      }

      id = 2131296817;
      RotateLoading rotateLoading5 = (RotateLoading) ViewFinder.findChildViewById(rootView, id);
      if (rotateLoading5 == null) {
        break missingId;
      }

      id = 2131296852;
      LinearLayout linearLayout15 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = 2131296853;
      LinearLayout linearLayout16 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = 2131296854;
      CardView cardView1 = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = 2131296855;
      CardView cardView2 = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = 2131296856;
      CardView cardView3 = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = 2131296857;
      CardView cardView4 = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = 2131296858;
      // textView20 and textView21 use 2131296858 and 2131296859, between cardView4 and cardView5.
      // Field numbers follow id order within each class, not position among all views.
      TextView textView20 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = 2131296859;
      TextView textView21 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = 2131296860;
      CardView cardView5 = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = 2131296861;
      CardView cardView6 = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = 2131296865;
      LinearLayout linearLayout17 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = 2131296866;
      RelativeLayout relativeLayout8 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      id = 2131296900;
      ImageButton imageButton1 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = 2131296901;
      ImageButton imageButton2 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = 2131296902;
      ImageButton imageButton3 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = 2131296903;
      ImageButton imageButton4 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = 2131296904;
      ImageButton imageButton5 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = 2131296906;
      // AnimatedStarsView comes from a third-party stars library. The two instances use the
      // adjacent ids 2131296906 and 2131296907.
      AnimatedStarsView animatedStarsView1 = (AnimatedStarsView) ViewFinder.findChildViewById(rootView, id);
      if (animatedStarsView1 == null) {
        break missingId;
      }

      id = 2131296907;
      AnimatedStarsView animatedStarsView2 = (AnimatedStarsView) ViewFinder.findChildViewById(rootView, id);
      if (animatedStarsView2 == null) {
        break missingId;
      }

      id = 2131296919;
      TextView textView22 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = 2131296954;
      TextView textView23 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = 2131296961;
      LinearLayout linearLayout18 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = 2131296966;
      TextView textView24 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = 2131296974;
      TextView textView25 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = 2131296975;
      // The last and highest id. Only when this check passes does control reach the constructor
      // call, so every field of the returned binding is non-null.
      TextView textView26 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above. rootView
      // itself is cast only here, so a root that is not a RelativeLayout passes every lookup and
      // then throws ClassCastException.
      return new ResultScreenBinding((RelativeLayout) rootView, animatedStarsView1,
          animatedStarsView2, button1, button2, button3, button4, button5, button6, button7,
          blurView1, blurView2, blurView3, cardView1, cardView2, cardView3, cardView4, cardView5,
          cardView6, fragmentContainerView, imageButton1, imageButton2, imageButton3, imageButton4,
          imageButton5, imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout1,
          linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14,
          linearLayout15, linearLayout16, linearLayout17, linearLayout18, linearLayout2,
          linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8,
          linearLayout9, lottieAnimationView1, lottieAnimationView2, relativeLayout1,
          relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6,
          relativeLayout7, relativeLayout8, rotateLoading1, rotateLoading2, rotateLoading3,
          rotateLoading4, rotateLoading5, scrollView, templateView, textView1, textView10,
          textView11, textView12, textView13, textView14, textView15, textView16, textView17,
          textView18, textView19, textView2, textView20, textView21, textView22, textView23,
          textView24, textView25, textView26, textView3, textView4, textView5, textView6, textView7,
          textView8, textView9);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. It throws Resources.NotFoundException if the id has no resource in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child raises the same exception type, so the failing view can be told only
    // from the name appended after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
