/*
 * Exposes a Chip to accessibility services as virtual views: id 0 for the chip itself and id 1 for
 * its close icon. getVisibleVirtualViews reports which ids exist, and onPopulateNodeForVirtualView
 * fills the node for a given id.
 */
package app.chip;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import widget.VirtualViewTouchHelper;

public final class ChipAccessibilityHelper
		extends VirtualViewTouchHelper {

	public final Chip chip;

	public ChipAccessibilityHelper(final Chip chip, final Chip view) {
		super(view);
		this.chip = chip;
	}

	@Override
	public final void getVisibleVirtualViews(final ArrayList virtualViewIds) {
		// Id 0 is always listed. Id 1 is listed only when the close icon exists, is visible on the
		// chip drawable and has a click listener, so a close icon with no listener gets no node.
		virtualViewIds.add(0);
		if (chip.hasCloseIcon() && chip.chipDrawable != null && chip.chipDrawable.closeIconVisible && chip.onCloseIconClickListener != null) {
			virtualViewIds.add(1);
		}
	}

	@Override
	public final void onPopulateNodeForVirtualView(final int virtualViewId,
						   final NodeInfoWrapper node) {
		AccessibilityNodeInfo nodeInfo = node.info;
		// virtual view 1 is the close icon
		if (virtualViewId == 1) {
			CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
			if (closeIconContentDescription != null) {
				nodeInfo.setContentDescription(closeIconContentDescription);
			} else {
				CharSequence chipText = chip.getText();
				// With no explicit description, the chip text is formatted into a string resource
				// and trimmed. An empty or null text is passed as "".
				String description = chip.getContext().getString(2131886665, !TextUtils.isEmpty(chipText) ? chipText : "").trim();
				nodeInfo.setContentDescription(description);
			}
			nodeInfo.setBoundsInParent(Chip.getCloseIconTouchBoundsInt(chip));
			node.addAction(NodeAction.ACTION_CLICK);
			nodeInfo.setEnabled(chip.isEnabled());
		} else {
			// Any other id gets an empty description and the bounds held in Chip.EMPTY_BOUNDS.
			nodeInfo.setContentDescription("");
			nodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
		}
	}
}
