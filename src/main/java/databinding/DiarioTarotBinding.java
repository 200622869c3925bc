/*
 * Collects typed references to the views of the diario_tarot layout under a ScrollView root. These
 * are a header, three numbered card image and title pairs, a result text, a rating block with five
 * star buttons and a rate button, and a footer with a new reading button. bind, reached directly
 * or through either inflate overload, looks each ID up in a fixed order and casts it. It
 * constructs the binding only after every lookup succeeds; the first ID that is not found stops
 * the walk with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import tiradas.tiradadetarot.tarotgratis.R;
import util.ViewFinder;

/** Views of diario_tarot.xml, used by DiarioTarotResult. */
public final class DiarioTarotBinding {
  /**
   * Read through getRoot; bind casts it to ScrollView, so the layout's top element must be a
   * ScrollView.
   */
  private final ScrollView root;

  /**
   * Every view field is set once and is never null, since bind throws before calling the
   * constructor if any lookup fails.
   */
  public final ImageView headerImage;
  public final TextView titleText;
  public final TextView descText;
  public final TextView messageText;
  /**
   * The three card slots are separate numbered fields, image and title paired by the same digit,
   * with no array grouping them.
   */
  public final ImageView cardImage1;
  public final TextView cardTitle1;
  public final ImageView cardImage2;
  public final TextView cardTitle2;
  public final ImageView cardImage3;
  public final TextView cardTitle3;
  public final TextView result;
  public final LinearLayout afterTextSection;
  public final LinearLayout ratingLayout;
  public final TextView ratingTitle;
  public final TextView ratingHint;
  public final LinearLayout ratingStars;
  /**
   * The stars are likewise separate fields, star1 to star5.
   */
  public final ImageButton star1;
  public final ImageButton star2;
  public final ImageButton star3;
  public final ImageButton star4;
  public final ImageButton star5;
  public final Button rateButton;
  public final LinearLayout afterTextFooter;
  public final Button newReadingButton;

  /**
   * Private, so instances exist only through bind.
   */
  private DiarioTarotBinding(ScrollView rootView, ImageView headerImage, TextView titleText,
      TextView descText, TextView messageText, ImageView cardImage1, TextView cardTitle1,
      ImageView cardImage2, TextView cardTitle2, ImageView cardImage3, TextView cardTitle3,
      TextView result, LinearLayout afterTextSection, LinearLayout ratingLayout,
      TextView ratingTitle, TextView ratingHint, LinearLayout ratingStars, ImageButton star1,
      ImageButton star2, ImageButton star3, ImageButton star4, ImageButton star5, Button rateButton,
      LinearLayout afterTextFooter, Button newReadingButton) {
    this.root = rootView;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.descText = descText;
    this.messageText = messageText;
    this.cardImage1 = cardImage1;
    this.cardTitle1 = cardTitle1;
    this.cardImage2 = cardImage2;
    this.cardTitle2 = cardTitle2;
    this.cardImage3 = cardImage3;
    this.cardTitle3 = cardTitle3;
    this.result = result;
    this.afterTextSection = afterTextSection;
    this.ratingLayout = ratingLayout;
    this.ratingTitle = ratingTitle;
    this.ratingHint = ratingHint;
    this.ratingStars = ratingStars;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.rateButton = rateButton;
    this.afterTextFooter = afterTextFooter;
    this.newReadingButton = newReadingButton;
  }

  public ScrollView getRoot() {
    return root;
  }

  public static DiarioTarotBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored rather than resolved for a
    // container.
    return inflate(inflater, null, false);
  }

  public static DiarioTarotBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the addView below so
    // that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.diario_tarot, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated hierarchy that contains every ID below; it does not inflate anything
   * itself.
   */
  public static DiarioTarotBinding bind(View rootView) {
    // Tracks the ID currently being looked up, so after a break it identifies the absent view.
    int id;
    // Any break jumps past the constructor to the throw. If several IDs are absent, only the first
    // in lookup order is reported.
    missingId: {
      id = R.id.headerImage;
      // A view found under the right ID but of another widget type throws ClassCastException here
      // instead.
      ImageView headerImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.cardImage1;
      // Card slots are checked in order 1, 2, 3, image before title in each slot.
      ImageView cardImage1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (cardImage1 == null) {
        break missingId;
      }

      id = R.id.cardTitle1;
      TextView cardTitle1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cardTitle1 == null) {
        break missingId;
      }

      id = R.id.cardImage2;
      ImageView cardImage2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.cardTitle2;
      TextView cardTitle2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cardTitle2 == null) {
        break missingId;
      }

      id = R.id.cardImage3;
      ImageView cardImage3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (cardImage3 == null) {
        break missingId;
      }

      id = R.id.cardTitle3;
      TextView cardTitle3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cardTitle3 == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // afterTextSection and afterTextFooter are both LinearLayouts found by their own IDs, and
      // neither is derived from the result view.
      id = R.id.afterTextSection;
      LinearLayout afterTextSection = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (afterTextSection == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView ratingTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.ratingHint;
      TextView ratingHint = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (ratingHint == null) {
        break missingId;
      }

      id = R.id.ratingStars;
      LinearLayout ratingStars = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (ratingStars == null) {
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

      id = R.id.rateButton;
      Button rateButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.afterTextFooter;
      LinearLayout afterTextFooter = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (afterTextFooter == null) {
        break missingId;
      }

      id = R.id.newReadingButton;
      Button newReadingButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (newReadingButton == null) {
        break missingId;
      }

      // Arguments are positional in field order. Many share a type, such as the ImageViews,
      // TextViews and star buttons, so a swap between two of them would compile and bind the wrong
      // views.
      return new DiarioTarotBinding((ScrollView) rootView, headerImage, titleText, descText,
          messageText, cardImage1, cardTitle1, cardImage2, cardTitle2, cardImage3, cardTitle3,
          result, afterTextSection, ratingLayout, ratingTitle, ratingHint, ratingStars, star1,
          star2, star3, star4, star5, rateButton, afterTextFooter, newReadingButton);
    }
    // Converts the numeric ID into a name such as package:id/newReadingButton for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
