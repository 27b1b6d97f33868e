/*
 * Handles the cancel and save buttons of a GlucoseInputDialog that edits a range of three values.
 * Kind 0 only dismisses. Any other kind checks the three inputs and stops with the dialog's range
 * error if one is empty, fails to parse or is out of range. It then requires the values to rise
 * strictly from first to third. A valid range is copied into the dialog's Threshold and written
 * through the rule DAO inside a database transaction. After that, an IntValue(1) event is posted
 * on the default EventBus and the dialog closes.
 */
package app.dialog;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.room.RoomDatabase;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;
import com.ixvelio.bloodpressure.health.view.activity.TargetRangeActivity;

import app.adapter.Dispatcher;
import app.bootstrap.IapSetup;
import ad.data.AdRuleDao;
import app.database.MultiEntityDeleteUpdateAdapter;
import app.entity.Threshold;
import values.IntValue;
import app.viewmodel.PreferenceViewModel;

import org.greenrobot.eventbus.EventBus;

public final class RangeSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final GlucoseInputDialog owner;

    public RangeSaveClickListener(GlucoseInputDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        GlucoseInputDialog glucoseInputDialog = this.owner;
        switch (this.kind) {
            case 0:
                glucoseInputDialog.dismissAllowingStateLoss();
                return;
            default:
                // Any field that is present but empty shows the range error
                EditText editText = glucoseInputDialog.firstInput;
                Editable text2;
                String input;
                // A field fails here only when its widget and text exist and are empty. A null
                // widget passes this check but fails parsing below.
                if (editText == null || (text2 = editText.getText()) == null || (input = text2.toString()) == null || input.length() != 0) {
                    EditText editText2 = glucoseInputDialog.secondInput;
                    Editable text3;
                    String input2;
                    if (editText2 == null || (text3 = editText2.getText()) == null || (input2 = text3.toString()) == null || input2.length() != 0) {
                        EditText editText3 = glucoseInputDialog.thirdInput;
                        Editable text4;
                        String input3;
                        if (editText3 == null || (text4 = editText3.getText()) == null || (input3 = text4.toString()) == null || input3.length() != 0) {
                            float parseFloat, parseFloat2, parseFloat3;
                            try {
                                EditText editText4 = glucoseInputDialog.firstInput;
                                // String.valueOf turns a missing widget's null text into "null",
                                // which makes parseFloat throw and leads to the range error.
                                parseFloat = Float.parseFloat(String.valueOf(editText4 != null ? editText4.getText() : null));
                                EditText editText5 = glucoseInputDialog.secondInput;
                                parseFloat2 = Float.parseFloat(String.valueOf(editText5 != null ? editText5.getText() : null));
                                EditText editText6 = glucoseInputDialog.thirdInput;
                                parseFloat3 = Float.parseFloat(String.valueOf(editText6 != null ? editText6.getText() : null));
                            } catch (NumberFormatException e) {
                                // A value without digits (a lone decimal point) is out of range too
                                glucoseInputDialog.showRangeError();
                                return;
                            }
                            // Each value must pass the dialog's own isInRange before the order is
                            // checked.
                            if (!glucoseInputDialog.isInRange(parseFloat) || !glucoseInputDialog.isInRange(parseFloat2) || !glucoseInputDialog.isInRange(parseFloat3)) {
                                glucoseInputDialog.showRangeError();
                                return;
                            } else if (parseFloat < parseFloat2 && parseFloat2 < parseFloat3) {
                                Dispatcher intPress = glucoseInputDialog.stateHolder;
                                if (intPress != null) {
                                    Threshold measureRates = glucoseInputDialog.glucoseRecord;
                                    if (measureRates != null) {
                                        EditText editText7 = glucoseInputDialog.firstInput;
                                        // The texts are parsed again from the fields. These are
                                        // the same texts that parsed above, so no exception is
                                        // expected here.
                                        measureRates.minValue = Float.parseFloat(String.valueOf(editText7 != null ? editText7.getText() : null));
                                        EditText editText8 = glucoseInputDialog.secondInput;
                                        measureRates.maxValue = Float.parseFloat(String.valueOf(editText8 != null ? editText8.getText() : null));
                                        EditText editText9 = glucoseInputDialog.thirdInput;
                                        measureRates.targetValue = Float.parseFloat(String.valueOf(editText9 != null ? editText9.getText() : null));
                                        // The unit type is copied onto the record, so the stored
                                        // range keeps the unit it was entered in.
                                        if (measureRates.level != glucoseInputDialog.unitType) {
                                            measureRates.level = glucoseInputDialog.unitType;
                                        }
                                        // The holder's target is cast without a check and must be
                                        // a TargetRangeActivity. Saving is skipped when its view
                                        // model is null.
                                        TargetRangeActivity targetRangeActivity = (TargetRangeActivity) intPress.target;
                                        if (((PreferenceViewModel) targetRangeActivity.viewModel) != null) {
                                            // Store the updated range in a transaction, then notify listeners
                                            AdRuleDao ruleDao = IapSetup.getNetworkComponent().healthStore.adRuleDao;
                                            RoomDatabase roomDatabase = (HealthDatabase_Impl) ruleDao.database;
                                            // Room throws here if the call is made inside a
                                            // suspending transaction, before any transaction is
                                            // opened.
                                            roomDatabase.assertNotSuspendingTransaction();
                                            roomDatabase.beginTransaction();
                                            try {
                                                ((MultiEntityDeleteUpdateAdapter) ruleDao.deleteStatement).handle(measureRates);
                                                roomDatabase.setTransactionSuccessful();
                                            } finally {
                                                // If handle throws, the transaction ends without
                                                // being marked successful and is rolled back, and no
                                                // event is posted.
                                                roomDatabase.endTransaction();
                                            }
                                            // The event is posted only after the transaction ends,
                                            // so subscribers read the stored range.
                                            EventBus.getDefault().post(new IntValue(1));
                                        }
                                    }
                                }
                                // Valid, ordered input always closes the dialog, even if the
                                // holder or record is missing and nothing was saved.
                                glucoseInputDialog.dismissAllowingStateLoss();
                                return;
                            } else {
                                // Values that are in range but not strictly increasing leave the
                                // dialog open, and no range error is shown.
                                return;
                            }
                        }
                    }
                }
                // Reached when a field that is present is empty.
                glucoseInputDialog.showRangeError();
                return;
        }
    }
}
