/*
 * Binds carta_nacimiento_res. inflate builds the layout and passes its root to bind, which looks
 * up sixteen views under the ScrollView root: cartaNombre, cartaTitle, the three cartaDescripcion
 * TextViews, two Buttons, the rating and star holders, five star ImageButtons, afterrate and
 * taprate. bind returns them all in one object or throws a NullPointerException naming the first
 * missing id. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package ui.result;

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

/** Views of carta_nacimiento_res.xml, used by cartaNacimientoRes. */
public final class CartaNacimientoResBinding {
  /**
   * The root is a ScrollView, which can hold one direct child, so every lookup in bind searches
   * below that single child.
   */
  private final ScrollView root;

  public final ImageView cartaNombre;
  public final TextView cartaTitle;
  public final TextView cartaDescripcion;
  public final TextView cartaDescripcionVirtudes;
  public final TextView cartaDescripcionDefectos;
  public final Button btnCompartir;
  public final LinearLayout ratingHolder;
  public final TextView afterrate;
  public final LinearLayout starsHolder;
  public final ImageButton starone;
  public final ImageButton startwo;
  public final ImageButton starthree;
  public final ImageButton starfour;
  public final ImageButton starfive;
  public final TextView taprate;
  public final Button mShareApp;

  private CartaNacimientoResBinding(ScrollView rootView, ImageView cartaNombre, TextView cartaTitle,
      TextView cartaDescripcion, TextView cartaDescripcionVirtudes,
      TextView cartaDescripcionDefectos, Button btnCompartir, LinearLayout ratingHolder,
      TextView afterrate, LinearLayout starsHolder, ImageButton starone, ImageButton startwo,
      ImageButton starthree, ImageButton starfour, ImageButton starfive, TextView taprate,
      Button mShareApp) {
    this.root = rootView;
    this.cartaNombre = cartaNombre;
    this.cartaTitle = cartaTitle;
    this.cartaDescripcion = cartaDescripcion;
    this.cartaDescripcionVirtudes = cartaDescripcionVirtudes;
    this.cartaDescripcionDefectos = cartaDescripcionDefectos;
    this.btnCompartir = btnCompartir;
    this.ratingHolder = ratingHolder;
    this.afterrate = afterrate;
    this.starsHolder = starsHolder;
    this.starone = starone;
    this.startwo = startwo;
    this.starthree = starthree;
    this.starfour = starfour;
    this.starfive = starfive;
    this.taprate = taprate;
    this.mShareApp = mShareApp;
  }

  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static CartaNacimientoResBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CartaNacimientoResBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching by hand after inflating with false keeps root pointing at the inflated layout.
    // Inflating with true would return parent instead. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.carta_nacimiento_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CartaNacimientoResBinding bind(View rootView) {
    int id;
    // id is set before each lookup and left unchanged by a break, so the code after the block
    // knows which view was missing.
    missingId: {
      id = R.id.cartaNombre;
      ImageView cartaNombre = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (cartaNombre == null) {
        break missingId;
      }

      id = R.id.cartaTitle;
      TextView cartaTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cartaTitle == null) {
        break missingId;
      }

      id = R.id.cartaDescripcion;
      TextView cartaDescripcion = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cartaDescripcion == null) {
        break missingId;
      }

      id = R.id.cartaDescripcionVirtudes;
      TextView cartaDescripcionVirtudes = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cartaDescripcionVirtudes == null) {
        break missingId;
      }

      id = R.id.cartaDescripcionDefectos;
      TextView cartaDescripcionDefectos = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cartaDescripcionDefectos == null) {
        break missingId;
      }

      id = R.id.btnCompartir;
      // A view with this id that is not a Button fails the cast with ClassCastException instead of
      // producing the missing-id message.
      Button btnCompartir = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnCompartir == null) {
        break missingId;
      }

      id = R.id.ratingHolder;
      LinearLayout ratingHolder = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (ratingHolder == null) {
        break missingId;
      }

      id = R.id.afterrate;
      TextView afterrate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (afterrate == null) {
        break missingId;
      }

      id = R.id.starsHolder;
      LinearLayout starsHolder = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (starsHolder == null) {
        break missingId;
      }

      // Lookups run in field order, so if startwo and taprate are both absent, the exception names
      // startwo.
      id = R.id.starone;
      ImageButton starone = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (starone == null) {
        break missingId;
      }

      id = R.id.startwo;
      ImageButton startwo = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (startwo == null) {
        break missingId;
      }

      id = R.id.starthree;
      ImageButton starthree = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (starthree == null) {
        break missingId;
      }

      id = R.id.starfour;
      ImageButton starfour = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (starfour == null) {
        break missingId;
      }

      id = R.id.starfive;
      ImageButton starfive = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (starfive == null) {
        break missingId;
      }

      id = R.id.taprate;
      TextView taprate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (taprate == null) {
        break missingId;
      }

      id = R.id.mShareApp;
      Button mShareApp = (Button) ViewFinder.findChildViewById(rootView, id);
      if (mShareApp == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The root cast throws
      // ClassCastException if the layout's root is not a ScrollView.
      return new CartaNacimientoResBinding((ScrollView) rootView, cartaNombre, cartaTitle,
          cartaDescripcion, cartaDescripcionVirtudes, cartaDescripcionDefectos, btnCompartir,
          ratingHolder, afterrate, starsHolder, starone, startwo, starthree, starfour, starfive,
          taprate, mShareApp);
    }
    // The message carries the resource name, e.g. one ending in id/starone, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
