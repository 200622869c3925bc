/*
 * Holds typed references to the views of the result_fragment layout: three groups of card image,
 * title and text inside a scroll view, share, rate and back buttons, and five ImageButtons named
 * star1 to star5 with their layouts. The inflate methods inflate the layout and hand its root to
 * bind. bind looks each id up in a fixed order, stops at the first one that is absent and throws
 * naming it. Otherwise it builds the holder, whose root getRoot returns.
 */
package databinding;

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

import tiradas.tiradadetarot.tarotgratis.R;
import util.ViewFinder;

/** Views of result_fragment.xml, used by Result. */
public final class ResultFragmentBinding {
  /**
   * bind casts the given view to RelativeLayout, so it must be the layout's root, not a child such
   * as cardBackground.
   */
  private final RelativeLayout root;

  public final ScrollView cardBackground;
  /**
   * Card slots 1 to 3 each have an ImageView, a title TextView and a text TextView, declared and
   * looked up as consecutive triples.
   */
  public final ImageView cardImage1;
  public final TextView title1;
  public final TextView text1;
  public final ImageView cardImage2;
  public final TextView title2;
  public final TextView text2;
  public final ImageView cardImage3;
  public final TextView title3;
  public final TextView text3;
  public final Button shareButton;
  public final LinearLayout ratingLayout;
  public final TextView messageText;
  public final LinearLayout firstLayout;
  public final ImageButton star1;
  public final ImageButton star2;
  public final ImageButton star3;
  public final ImageButton star4;
  public final ImageButton star5;
  public final LinearLayout thirdLayout;
  public final Button rateButton;
  public final Button backButton;

  /**
   * Private: only bind calls it, passing 22 views that it has checked are all non-null.
   */
  private ResultFragmentBinding(RelativeLayout rootView, ScrollView cardBackground,
      ImageView cardImage1, TextView title1, TextView text1, ImageView cardImage2, TextView title2,
      TextView text2, ImageView cardImage3, TextView title3, TextView text3, Button shareButton,
      LinearLayout ratingLayout, TextView messageText, LinearLayout firstLayout, ImageButton star1,
      ImageButton star2, ImageButton star3, ImageButton star4, ImageButton star5,
      LinearLayout thirdLayout, Button rateButton, Button backButton) {
    this.root = rootView;
    this.cardBackground = cardBackground;
    this.cardImage1 = cardImage1;
    this.title1 = title1;
    this.text1 = text1;
    this.cardImage2 = cardImage2;
    this.title2 = title2;
    this.text2 = text2;
    this.cardImage3 = cardImage3;
    this.title3 = title3;
    this.text3 = text3;
    this.shareButton = shareButton;
    this.ratingLayout = ratingLayout;
    this.messageText = messageText;
    this.firstLayout = firstLayout;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.thirdLayout = thirdLayout;
    this.rateButton = rateButton;
    this.backButton = backButton;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static ResultFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static ResultFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to addView below, so an
    // attachToParent of true with a null parent throws there.
    View root = inflater.inflate(R.layout.result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResultFragmentBinding bind(View rootView) {
    // Tracks the id of the current lookup; its value when the block is left by a break is what the
    // error message names.
    int id;
    // Leaving the block through break skips the return and falls through to the throw; completing
    // every lookup returns from inside the block.
    missingId: {
      id = R.id.cardBackground;
      // Like every lookup below, a view found under this id but of another class fails the cast
      // with ClassCastException before the null check is reached.
      ScrollView cardBackground = (ScrollView) ViewFinder.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.cardImage1;
      ImageView cardImage1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (cardImage1 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.cardImage2;
      ImageView cardImage2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.cardImage3;
      ImageView cardImage3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (cardImage3 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageButton star1 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageButton star2 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageButton star3 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageButton star4 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageButton star5 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.rateButton;
      Button rateButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // All 22 lookups succeeded; the root cast to RelativeLayout happens only here, after the
      // child lookups.
      return new ResultFragmentBinding((RelativeLayout) rootView, cardBackground, cardImage1,
          title1, text1, cardImage2, title2, text2, cardImage3, title3, text3, shareButton,
          ratingLayout, messageText, firstLayout, star1, star2, star3, star4, star5, thirdLayout,
          rateButton, backButton);
    }
    // Example: if star3 is absent, the lookups stop right after star2 succeeds, id is R.id.star3,
    // and the message ends with :id/star3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
