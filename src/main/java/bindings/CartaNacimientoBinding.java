/*
 * Gives typed access to the four views of the carta_nacimiento layout, whose root must be a
 * ScrollView. Both inflate overloads inflate the layout and pass its root to bind. bind checks the
 * date picker, the two text views and the button in that order, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TextView;

import tiradas.tiradadetarot.tarotgratis.R;
import util.ViewFinder;

/** Views of carta_nacimiento.xml, used by CartaNacimiento. */
public final class CartaNacimientoBinding {
  /**
   * bind casts the root to ScrollView, so a layout with another top element makes it throw
   * ClassCastException.
   */
  private final ScrollView root;

  public final DatePicker datePicker;
  public final TextView equationText;
  public final TextView resultText;
  public final Button continueButton;

  private CartaNacimientoBinding(ScrollView rootView, DatePicker datePicker, TextView equationText,
      TextView resultText, Button continueButton) {
    this.root = rootView;
    this.datePicker = datePicker;
    this.equationText = equationText;
    this.resultText = resultText;
    this.continueButton = continueButton;
  }

  public ScrollView getRoot() {
    return root;
  }

  public static CartaNacimientoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CartaNacimientoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand afterwards, so bind always receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.carta_nacimiento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view that was inflated elsewhere, provided all four IDs are under it.
   */
  public static CartaNacimientoBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips construction; id then names the first view not found.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = (DatePicker) ViewFinder.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.equationText;
      TextView equationText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (equationText == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // equationText and resultText are both TextViews, so swapping them here would compile but
      // wire the wrong views.
      return new CartaNacimientoBinding((ScrollView) rootView, datePicker, equationText, resultText,
          continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
