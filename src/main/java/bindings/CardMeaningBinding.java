/*
 * Gives typed access to the views of the card_meaning layout under a RelativeLayout root: the card
 * images and texts, the love meaning text, and a rating block with five star buttons and a rate
 * button. Both inflate overloads inflate the layout and hand its root to bind. bind checks every
 * ID in a fixed order, casts each view, and either builds the binding with all views present or
 * throws a NullPointerException naming the first absent ID.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tiradas.tiradadetarot.tarotgratis.R;
import util.ViewFinder;

/** Views of card_meaning.xml, used by CardMeaning. */
public final class CardMeaningBinding {
  /**
   * bind casts the root view to RelativeLayout, so any other top-level element makes bind throw
   * ClassCastException.
   */
  private final RelativeLayout root;

  /**
   * Each of these is non-null once the binding exists, because bind throws before constructing if
   * any lookup returns null.
   */
  public final ImageView cardBackground;
  public final ImageView cardImage;
  public final TextView cardTitleText;
  public final TextView cardMeaningText;
  public final TextView marsellaMeaningText;
  public final TextView loveMeaningText;
  public final LinearLayout ratingLayout;
  public final TextView ratingText;
  public final TextView ratingSubtitle;
  public final LinearLayout starsContainer;
  public final ImageButton star1;
  public final ImageButton star2;
  public final ImageButton star3;
  public final ImageButton star4;
  public final ImageButton star5;
  public final Button rateButton;

  /**
   * Private; callers obtain instances only through bind or the inflate overloads.
   */
  private CardMeaningBinding(RelativeLayout rootView, ImageView cardBackground, ImageView cardImage,
      TextView cardTitleText, TextView cardMeaningText, TextView marsellaMeaningText,
      TextView loveMeaningText, LinearLayout ratingLayout, TextView ratingText,
      TextView ratingSubtitle, LinearLayout starsContainer, ImageButton star1, ImageButton star2,
      ImageButton star3, ImageButton star4, ImageButton star5, Button rateButton) {
    this.root = rootView;
    this.cardBackground = cardBackground;
    this.cardImage = cardImage;
    this.cardTitleText = cardTitleText;
    this.cardMeaningText = cardMeaningText;
    this.marsellaMeaningText = marsellaMeaningText;
    this.loveMeaningText = loveMeaningText;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.ratingSubtitle = ratingSubtitle;
    this.starsContainer = starsContainer;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.rateButton = rateButton;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static CardMeaningBinding inflate(LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  public static CardMeaningBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is always the layout
    // root that bind expects, whatever attachToParent says.
    View root = inflater.inflate(R.layout.card_meaning, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardMeaningBinding bind(View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup returns null. Control then reaches
    // the throw below with id still set to that lookup's ID.
    missingId: {
      id = R.id.cardBackground;
      // A wrong widget type behind a correct ID surfaces as ClassCastException here, not as an
      // absent ID.
      ImageView cardBackground = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView cardTitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.cardMeaningText;
      TextView cardMeaningText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cardMeaningText == null) {
        break missingId;
      }

      id = R.id.marsellaMeaningText;
      TextView marsellaMeaningText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (marsellaMeaningText == null) {
        break missingId;
      }

      id = R.id.loveMeaningText;
      TextView loveMeaningText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (loveMeaningText == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.ratingSubtitle;
      TextView ratingSubtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (ratingSubtitle == null) {
        break missingId;
      }

      id = R.id.starsContainer;
      LinearLayout starsContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      // star1 to star5 are looked up and stored separately, in that order.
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

      id = R.id.rateButton;
      Button rateButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      // Arguments are positional in field order, and many share a type, so a reordering of
      // same-typed arguments would compile and bind the wrong views.
      return new CardMeaningBinding((RelativeLayout) rootView, cardBackground, cardImage,
          cardTitleText, cardMeaningText, marsellaMeaningText, loveMeaningText, ratingLayout,
          ratingText, ratingSubtitle, starsContainer, star1, star2, star3, star4, star5,
          rateButton);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/rateButton for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
