/*
 * Binds the views of the fragment_menu layout under a RelativeLayout root, including two overlay
 * panels typed as this app's BlurView. Both inflate overloads inflate that layout and hand the
 * root to bind. bind looks up every ID in a fixed order, casts each result to its declared type,
 * and either constructs the binding with all views or throws a NullPointerException naming the
 * first ID not found. Field names are camelCase forms of the snake_case IDs, such as reverseButton
 * for reverse_button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import tiradas.tiradadetarot.tarotgratis.BlurView;
import tiradas.tiradadetarot.tarotgratis.R;
import util.ViewFinder;

/**
 * Views of the menu (fragment_menu): the two grids, the card-back selector and the AI panel.
 */
public final class MenuBinding {
  /**
   * bind casts the root view to RelativeLayout, so the layout's top element must be one, or bind
   * throws ClassCastException.
   */
  private final RelativeLayout root;

  /**
   * A LinearLayout, not a Button; click handling must be set on the layout itself.
   */
  public final LinearLayout reverseButton;
  public final ImageView mrev1;
  public final ImageView mrev2;
  public final TextView reverseName;
  public final RecyclerView readingsRecycler;
  public final RecyclerView appsRecycler;
  public final LinearLayout christmasLayout;
  public final ImageView christmasImage;
  /**
   * Both aiView and reverseView are BlurView instances, so the layout must use that exact class
   * for ai_view and reverse_view, or the casts in bind fail.
   */
  public final BlurView aiView;
  public final Button aiClose;
  public final ScrollView aiContent;
  public final TextView aiHeader;
  public final RecyclerView aiRecycler;
  public final TextView messageLabel;
  public final EditText messageInput;
  public final Button sendButton;
  /**
   * Typed as a FrameLayout container, not as any ad view class.
   */
  public final FrameLayout adContainer;
  public final BlurView reverseView;
  public final Button reverseClose;
  public final RecyclerView reverseRecycler;
  public final LinearLayout reverseApply;
  public final ImageView reverseApplyIcon;
  public final TextView reverseApplyText;

  /**
   * Private, so callers get instances only from bind or inflate. Every parameter is non-null
   * because bind checks each lookup first.
   */
  private MenuBinding(RelativeLayout rootView, LinearLayout reverseButton, ImageView mrev1, ImageView mrev2, TextView reverseName, RecyclerView readingsRecycler, RecyclerView appsRecycler, LinearLayout christmasLayout, ImageView christmasImage, BlurView aiView, Button aiClose, ScrollView aiContent, TextView aiHeader, RecyclerView aiRecycler, TextView messageLabel, EditText messageInput, Button sendButton, FrameLayout adContainer, BlurView reverseView, Button reverseClose, RecyclerView reverseRecycler, LinearLayout reverseApply, ImageView reverseApplyIcon, TextView reverseApplyText) {
    this.root = rootView;
    this.reverseButton = reverseButton;
    this.mrev1 = mrev1;
    this.mrev2 = mrev2;
    this.reverseName = reverseName;
    this.readingsRecycler = readingsRecycler;
    this.appsRecycler = appsRecycler;
    this.christmasLayout = christmasLayout;
    this.christmasImage = christmasImage;
    this.aiView = aiView;
    this.aiClose = aiClose;
    this.aiContent = aiContent;
    this.aiHeader = aiHeader;
    this.aiRecycler = aiRecycler;
    this.messageLabel = messageLabel;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.adContainer = adContainer;
    this.reverseView = reverseView;
    this.reverseClose = reverseClose;
    this.reverseRecycler = reverseRecycler;
    this.reverseApply = reverseApply;
    this.reverseApplyIcon = reverseApplyIcon;
    this.reverseApplyText = reverseApplyText;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static MenuBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  public static MenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching happens afterwards by hand, so
    // bind receives the inflated RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated hierarchy containing every ID below, such as a fragment view inflated
   * elsewhere.
   */
  public static MenuBinding bind(View rootView) {
    // Holds the ID under lookup, so when a break occurs it names the first view that was not
    // found.
    int id;
    // Breaking out of the labelled block skips the constructor and lands on the throw. Later
    // lookups are not attempted, so only one absent ID is reported.
    missingId: {
      id = R.id.reverse_button;
      // Each lookup result is cast to the declared type; a view with the right ID but another
      // class throws ClassCastException instead of being reported.
      LinearLayout reverseButton = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (reverseButton == null) {
        break missingId;
      }

      id = R.id.mrev1;
      ImageView mrev1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (mrev1 == null) {
        break missingId;
      }

      id = R.id.mrev2;
      ImageView mrev2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (mrev2 == null) {
        break missingId;
      }

      id = R.id.reverse_name;
      TextView reverseName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (reverseName == null) {
        break missingId;
      }

      id = R.id.readings_recycler;
      RecyclerView readingsRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (readingsRecycler == null) {
        break missingId;
      }

      id = R.id.apps_recycler;
      RecyclerView appsRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (appsRecycler == null) {
        break missingId;
      }

      id = R.id.christmas_layout;
      LinearLayout christmasLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (christmasLayout == null) {
        break missingId;
      }

      id = R.id.christmas_image;
      ImageView christmasImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (christmasImage == null) {
        break missingId;
      }

      id = R.id.ai_view;
      // The cast requires the app's BlurView class; a plain view with ai_view would fail here.
      BlurView aiView = (BlurView) ViewFinder.findChildViewById(rootView, id);
      if (aiView == null) {
        break missingId;
      }

      id = R.id.ai_close;
      Button aiClose = (Button) ViewFinder.findChildViewById(rootView, id);
      if (aiClose == null) {
        break missingId;
      }

      id = R.id.ai_content;
      ScrollView aiContent = (ScrollView) ViewFinder.findChildViewById(rootView, id);
      if (aiContent == null) {
        break missingId;
      }

      id = R.id.ai_header;
      TextView aiHeader = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (aiHeader == null) {
        break missingId;
      }

      id = R.id.ai_recycler;
      RecyclerView aiRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (aiRecycler == null) {
        break missingId;
      }

      id = R.id.message_label;
      TextView messageLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.message_input;
      EditText messageInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The second BlurView panel is checked after adContainer, so if both panels are absent,
      // ai_view is the one reported.
      id = R.id.reverse_view;
      BlurView reverseView = (BlurView) ViewFinder.findChildViewById(rootView, id);
      if (reverseView == null) {
        break missingId;
      }

      id = R.id.reverse_close;
      Button reverseClose = (Button) ViewFinder.findChildViewById(rootView, id);
      if (reverseClose == null) {
        break missingId;
      }

      id = R.id.reverse_recycler;
      RecyclerView reverseRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (reverseRecycler == null) {
        break missingId;
      }

      id = R.id.reverse_apply;
      LinearLayout reverseApply = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (reverseApply == null) {
        break missingId;
      }

      id = R.id.reverse_apply_icon;
      ImageView reverseApplyIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (reverseApplyIcon == null) {
        break missingId;
      }

      id = R.id.reverse_apply_text;
      TextView reverseApplyText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (reverseApplyText == null) {
        break missingId;
      }
      // Arguments are positional in field order. Many share a type, such as the ImageViews,
      // TextViews, RecyclerViews, Buttons and BlurViews, so a swap between two of them would
      // compile but wire the wrong views.
      return new MenuBinding((RelativeLayout) rootView, reverseButton, mrev1, mrev2, reverseName, readingsRecycler, appsRecycler, christmasLayout, christmasImage, aiView, aiClose, aiContent, aiHeader, aiRecycler, messageLabel, messageInput, sendButton, adContainer, reverseView, reverseClose, reverseRecycler, reverseApply, reverseApplyIcon, reverseApplyText);
    }
    // Turns the numeric ID into a readable name such as package:id/reverse_apply_text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
