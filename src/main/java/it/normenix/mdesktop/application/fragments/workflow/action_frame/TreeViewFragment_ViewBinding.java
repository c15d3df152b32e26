/*
 * Binds TreeViewFragment's tree view and bottom toolbar fields by id, and clears both in unbind. A
 * lookup throws if its view is missing or of another type.
 */
package it.normenix.mdesktop.application.fragments.workflow.action_frame;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.zendetro.maggioliutility.smasini_library.TreeView;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.normenix.mdesktop.R;

public class TreeViewFragment_ViewBinding implements Unbinder {
  private TreeViewFragment target;

  @UiThread
  public TreeViewFragment_ViewBinding(TreeViewFragment target, View source) {
    this.target = target;

    target.treeView = Utils.findRequiredViewAsType(source, R.id.tree_view, "field 'treeView'", TreeView.class);
    target.bottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottomBarContainer, "field 'bottomToolbar'", BottomToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeViewFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.treeView = null;
    target.bottomToolbar = null;
  }
}
