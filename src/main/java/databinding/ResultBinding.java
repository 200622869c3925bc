/*
 * Holds typed references to every view of the card_picker layout, so callers can reach them
 * without id lookups. A caller gets an instance from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or calls bind directly on a view already inflated from that
 * layout. bind looks up each id in a fixed order and throws on the first one it cannot find,
 * naming that id's resource. Otherwise it builds an immutable holder whose root is returned by
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import tiradas.tiradadetarot.tarotgratis.R;
import util.ViewFinder;

/** Views of card_picker.xml, used by CardPicker. */
public final class ResultBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts the view it is given
   * to ScrollView, so a root of any other class fails there with a ClassCastException.
   */
  private final ScrollView root;

  public final LinearLayout spread;
  public final TextView txttitulo;
  public final TextView txthechizo;
  public final TextView pregunta;
  public final TextView contadorcartas;
  /**
   * Seven flip views, boca, nose, yellow, blue, green, pink and red, are each declared just before
   * an ImageView pair numbered 1 to 7 (front1/back1 after boca, up to front7/back7 after red); the
   * constructor and bind keep that same order.
   */
  public final EasyFlipView boca;
  public final ImageView front1;
  public final ImageView back1;
  public final EasyFlipView nose;
  public final ImageView front2;
  public final ImageView back2;
  public final EasyFlipView yellow;
  public final ImageView front3;
  public final ImageView back3;
  public final EasyFlipView blue;
  public final ImageView front4;
  public final ImageView back4;
  public final EasyFlipView green;
  public final ImageView front5;
  public final ImageView back5;
  public final EasyFlipView pink;
  public final ImageView front6;
  public final ImageView back6;
  public final EasyFlipView red;
  public final ImageView front7;
  public final ImageView back7;
  public final ImageView pulpo;
  public final Button btndibujarcarta;
  public final LinearLayout btnajustes;

  /**
   * Takes views that bind has already found and checked non-null, in declaration order; being
   * private, every instance comes from bind.
   */
  private ResultBinding(ScrollView rootView, LinearLayout spread, TextView txttitulo,
      TextView txthechizo, TextView pregunta, TextView contadorcartas, EasyFlipView boca,
      ImageView front1, ImageView back1, EasyFlipView nose, ImageView front2, ImageView back2,
      EasyFlipView yellow, ImageView front3, ImageView back3, EasyFlipView blue, ImageView front4,
      ImageView back4, EasyFlipView green, ImageView front5, ImageView back5, EasyFlipView pink,
      ImageView front6, ImageView back6, EasyFlipView red, ImageView front7, ImageView back7,
      ImageView pulpo, Button btndibujarcarta, LinearLayout btnajustes) {
    this.root = rootView;
    this.spread = spread;
    this.txttitulo = txttitulo;
    this.txthechizo = txthechizo;
    this.pregunta = pregunta;
    this.contadorcartas = contadorcartas;
    this.boca = boca;
    this.front1 = front1;
    this.back1 = back1;
    this.nose = nose;
    this.front2 = front2;
    this.back2 = back2;
    this.yellow = yellow;
    this.front3 = front3;
    this.back3 = back3;
    this.blue = blue;
    this.front4 = front4;
    this.back4 = back4;
    this.green = green;
    this.front5 = front5;
    this.back5 = back5;
    this.pink = pink;
    this.front6 = front6;
    this.back6 = back6;
    this.red = red;
    this.front7 = front7;
    this.back7 = back7;
    this.pulpo = pulpo;
    this.btndibujarcarta = btndibujarcarta;
    this.btnajustes = btnajustes;
  }

  public ScrollView getRoot() {
    return root;
  }

  public static ResultBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while the code below does the attaching; when attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.card_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  public static ResultBinding bind(View rootView) {
    // id always holds the last id looked up, so after a break out of the block it names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // constructor; lookups run in declaration order, so the first absent id in that order is the
    // one reported.
    missingId: {
      id = R.id.spread;
      // Each cast assumes the view with this id has the declared class; a view of another class
      // throws ClassCastException instead of the missing-view error.
      LinearLayout spread = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (spread == null) {
        break missingId;
      }

      id = R.id.txttitulo;
      TextView txttitulo = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txttitulo == null) {
        break missingId;
      }

      id = R.id.txthechizo;
      TextView txthechizo = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txthechizo == null) {
        break missingId;
      }

      id = R.id.pregunta;
      TextView pregunta = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (pregunta == null) {
        break missingId;
      }

      id = R.id.contadorcartas;
      TextView contadorcartas = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (contadorcartas == null) {
        break missingId;
      }

      id = R.id.boca;
      EasyFlipView boca = (EasyFlipView) ViewFinder.findChildViewById(rootView, id);
      if (boca == null) {
        break missingId;
      }

      id = R.id.front1;
      ImageView front1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (front1 == null) {
        break missingId;
      }

      id = R.id.back1;
      ImageView back1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.nose;
      EasyFlipView nose = (EasyFlipView) ViewFinder.findChildViewById(rootView, id);
      if (nose == null) {
        break missingId;
      }

      id = R.id.front2;
      ImageView front2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (front2 == null) {
        break missingId;
      }

      id = R.id.back2;
      ImageView back2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.yellow;
      EasyFlipView yellow = (EasyFlipView) ViewFinder.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      id = R.id.front3;
      ImageView front3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (front3 == null) {
        break missingId;
      }

      id = R.id.back3;
      ImageView back3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (back3 == null) {
        break missingId;
      }

      id = R.id.blue;
      EasyFlipView blue = (EasyFlipView) ViewFinder.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.front4;
      ImageView front4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (front4 == null) {
        break missingId;
      }

      id = R.id.back4;
      ImageView back4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (back4 == null) {
        break missingId;
      }

      id = R.id.green;
      EasyFlipView green = (EasyFlipView) ViewFinder.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.front5;
      ImageView front5 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (front5 == null) {
        break missingId;
      }

      id = R.id.back5;
      ImageView back5 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (back5 == null) {
        break missingId;
      }

      id = R.id.pink;
      EasyFlipView pink = (EasyFlipView) ViewFinder.findChildViewById(rootView, id);
      if (pink == null) {
        break missingId;
      }

      id = R.id.front6;
      ImageView front6 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (front6 == null) {
        break missingId;
      }

      id = R.id.back6;
      ImageView back6 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (back6 == null) {
        break missingId;
      }

      id = R.id.red;
      EasyFlipView red = (EasyFlipView) ViewFinder.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.front7;
      ImageView front7 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (front7 == null) {
        break missingId;
      }

      id = R.id.back7;
      ImageView back7 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (back7 == null) {
        break missingId;
      }

      id = R.id.pulpo;
      ImageView pulpo = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (pulpo == null) {
        break missingId;
      }

      id = R.id.btndibujarcarta;
      Button btndibujarcarta = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btndibujarcarta == null) {
        break missingId;
      }

      id = R.id.btnajustes;
      LinearLayout btnajustes = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (btnajustes == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null; the root is cast to ScrollView only
      // here, after the child lookups.
      return new ResultBinding((ScrollView) rootView, spread, txttitulo, txthechizo, pregunta,
          contadorcartas, boca, front1, back1, nose, front2, back2, yellow, front3, back3, blue,
          front4, back4, green, front5, back5, pink, front6, back6, red, front7, back7, pulpo,
          btndibujarcarta, btnajustes);
    }
    // getResourceName gives the package:type/entry form, so a missing btnajustes yields a message
    // ending in :id/btnajustes.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking one of these ids fails here, at bind time, rather than later when the field
    // would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
