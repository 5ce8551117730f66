/*
 * Fills the fragment's view fields and click handlers from a view tree, then clears them again.
 * For each id, bind looks up a required view in source, casts it and stores it in the matching
 * field. It then attaches debouncing click listeners that call checkboxBank, btnL and allWithdrawL
 * on the fragment. unbind nulls the nine stored fields.
 */
package com.obrotro.pscp.electrician.ui.society.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

/**
 * T is bounded to the fragment so the binder can write its package-private view fields and call
 * its handlers directly.
 */
public class WithDrawBankCardFragment$$ViewBinder<T extends WithDrawBankCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the exception thrown when the id is missing from
    // source or the view cannot be cast.
    view = finder.findRequiredView(source, R.id.withdrawName, "field 'withdrawName'");
    target.withdrawName = finder.castView(view, R.id.withdrawName, "field 'withdrawName'");
    view = finder.findRequiredView(source, R.id.cardNum, "field 'cardNum'");
    target.cardNum = finder.castView(view, R.id.cardNum, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.bankValue, "field 'bankValue'");
    target.bankValue = finder.castView(view, R.id.bankValue, "field 'bankValue'");
    view = finder.findRequiredView(source, R.id.accountBranch, "field 'accountBranch'");
    target.accountBranch = finder.castView(view, R.id.accountBranch, "field 'accountBranch'");
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = finder.castView(view, R.id.value, "field 'value'");
    view = finder.findRequiredView(source, R.id.canWithDrawAmount, "field 'canWithDrawAmount'");
    target.canWithDrawAmount = finder.castView(view, R.id.canWithDrawAmount, "field 'canWithDrawAmount'");
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'commonBtn'");
    target.commonBtn = finder.castView(view, R.id.commonBtn, "field 'commonBtn'");
    view = finder.findRequiredView(source, R.id.bankNameL, "field 'bankNameL'");
    target.bankNameL = finder.castView(view, R.id.bankNameL, "field 'bankNameL'");
    view = finder.findRequiredView(source, R.id.bankBranchNameL, "field 'bankBranchNameL'");
    target.bankBranchNameL = finder.castView(view, R.id.bankBranchNameL, "field 'bankBranchNameL'");
    // For method bindings the view is looked up but not stored, and the listener captures target,
    // so clicks always reach the fragment that was bound.
    view = finder.findRequiredView(source, R.id.checkboxBankL, "method 'checkboxBank'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.checkboxBank();
      }
    });
    view = finder.findRequiredView(source, R.id.btnL, "method 'btnL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnL();
      }
    });
    view = finder.findRequiredView(source, R.id.allWithdrawL, "method 'allWithdrawL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.allWithdrawL();
      }
    });
  }

  /**
   * Only the nine fields are cleared; the three listeners stay on their views, still holding
   * target, until those views are released.
   */
  @Override
  public void unbind(T target) {
    target.withdrawName = null;
    target.cardNum = null;
    target.bankValue = null;
    target.accountBranch = null;
    target.value = null;
    target.canWithDrawAmount = null;
    target.commonBtn = null;
    target.bankNameL = null;
    target.bankBranchNameL = null;
  }
}
