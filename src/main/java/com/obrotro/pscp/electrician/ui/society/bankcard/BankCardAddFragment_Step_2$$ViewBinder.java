/*
 * Connects the step-two bank card form to its layout. bind finds each required view under source,
 * casts it into the target fragment's fields, and sets debounced click handlers that call
 * choiceProtocol and btnL. unbind sets the six view fields back to null. The binding must be done
 * before the fragment reads these fields.
 */
package com.obrotro.pscp.electrician.ui.society.bankcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class BankCardAddFragment_Step_2$$ViewBinder<T extends BankCardAddFragment_Step_2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bankCardPhone, "field 'bankCardPhone'");
    target.bankCardPhone = finder.castView(view, R.id.bankCardPhone, "field 'bankCardPhone'");
    view = finder.findRequiredView(source, R.id.bankCardType, "field 'bankCardType'");
    target.bankCardType = finder.castView(view, R.id.bankCardType, "field 'bankCardType'");
    // The protocol image is both stored as a field and given a click handler, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.choiceProtocol, "field 'choiceProtocol' and method 'choiceProtocol'");
    target.choiceProtocol = finder.castView(view, R.id.choiceProtocol, "field 'choiceProtocol'");
    // Because the listener is debounced, a burst of taps delivered together toggles the protocol
    // state only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.choiceProtocol();
      }
    });
    view = finder.findRequiredView(source, R.id.bankCardAddTips, "field 'bankCardAddTips'");
    target.bankCardAddTips = finder.castView(view, R.id.bankCardAddTips, "field 'bankCardAddTips'");
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'commonBtn'");
    target.commonBtn = finder.castView(view, R.id.commonBtn, "field 'commonBtn'");
    view = finder.findRequiredView(source, R.id.bankCardName, "field 'bankCardName'");
    target.bankCardName = finder.castView(view, R.id.bankCardName, "field 'bankCardName'");
    // btnL is looked up only for its handler and is kept in no field, so unbind does not clear it.
    view = finder.findRequiredView(source, R.id.btnL, "method 'btnL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnL();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bankCardPhone = null;
    target.bankCardType = null;
    target.choiceProtocol = null;
    target.bankCardAddTips = null;
    target.commonBtn = null;
    target.bankCardName = null;
  }
}
