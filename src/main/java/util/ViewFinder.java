package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Id lookup for the view bindings: searches below the root's direct children, never the root
 * itself, and returns null when no view has the id.
 */
public final class ViewFinder {
   private ViewFinder() {
   }

   public static View findChildViewById(View rootView, int id) {
      if (!(rootView instanceof ViewGroup)) {
         return null;
      }
      ViewGroup group = (ViewGroup) rootView;
      for (int i = 0; i < group.getChildCount(); i++) {
         View view = group.getChildAt(i).findViewById(id);
         if (view != null) {
            return view;
         }
      }
      return null;
   }
}
