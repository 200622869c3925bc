/*
 * Binds sino_tarot_result. inflate builds the layout, and bind looks up three image-and-title
 * pairs, sinoSuperecor, and the share and buyPremium buttons below the RelativeLayout root. bind
 * returns them with the root, or throws a NullPointerException naming the first id not found.
 */
package ui.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tiradas.tiradadetarot.tarotgratis.R;
import util.ViewFinder;

/** Views of sino_tarot_result.xml, used by SinoTarotResult. */
public final class SinoTarotResultBinding {
  private final RelativeLayout root;

  /**
   * Fields are final and set once in the private constructor, so a binding always refers to the
   * views found by the bind call that built it.
   */
  public final ImageView resultImage1;
  public final TextView cardTitle1;
  public final ImageView resultImage2;
  public final TextView cardTitle2;
  public final ImageView resultImage3;
  public final TextView cardTitle3;
  public final TextView sinoSuperecor;
  public final Button share;
  public final Button buyPremium;

  private SinoTarotResultBinding(RelativeLayout rootView, ImageView resultImage1,
      TextView cardTitle1, ImageView resultImage2, TextView cardTitle2, ImageView resultImage3,
      TextView cardTitle3, TextView sinoSuperecor, Button share, Button buyPremium) {
    this.root = rootView;
    this.resultImage1 = resultImage1;
    this.cardTitle1 = cardTitle1;
    this.resultImage2 = resultImage2;
    this.cardTitle2 = cardTitle2;
    this.resultImage3 = resultImage3;
    this.cardTitle3 = cardTitle3;
    this.sinoSuperecor = sinoSuperecor;
    this.share = share;
    this.buyPremium = buyPremium;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container. Pass a parent to
   * inflate(inflater, parent, false) when they are needed.
   */
  public static SinoTarotResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SinoTarotResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sino_tarot_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SinoTarotResultBinding bind(View rootView) {
    int id;
    // A break leaves the labelled block as soon as a lookup returns null. The statements after the
    // block run only in that case, since the block's last statement returns.
    missingId: {
      id = R.id.resultImage1;
      ImageView resultImage1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (resultImage1 == null) {
        break missingId;
      }

      id = R.id.cardTitle1;
      TextView cardTitle1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cardTitle1 == null) {
        break missingId;
      }

      id = R.id.resultImage2;
      ImageView resultImage2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (resultImage2 == null) {
        break missingId;
      }

      id = R.id.cardTitle2;
      TextView cardTitle2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cardTitle2 == null) {
        break missingId;
      }

      // Lookups go pair by pair, so if resultImage3 and share are both missing, the exception
      // names resultImage3.
      id = R.id.resultImage3;
      ImageView resultImage3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (resultImage3 == null) {
        break missingId;
      }

      id = R.id.cardTitle3;
      TextView cardTitle3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cardTitle3 == null) {
        break missingId;
      }

      id = R.id.sinoSuperecor;
      TextView sinoSuperecor = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (sinoSuperecor == null) {
        break missingId;
      }

      id = R.id.share;
      // A view with this id but another type makes the cast throw ClassCastException rather than
      // report a missing id.
      Button share = (Button) ViewFinder.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.buyPremium;
      Button buyPremium = (Button) ViewFinder.findChildViewById(rootView, id);
      if (buyPremium == null) {
        break missingId;
      }

      return new SinoTarotResultBinding((RelativeLayout) rootView, resultImage1, cardTitle1,
          resultImage2, cardTitle2, resultImage3, cardTitle3, sinoSuperecor, share, buyPremium);
    }
    // getResourceName turns the stored id into package:id/entry, so the message names the view,
    // e.g. one ending in id/buyPremium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
