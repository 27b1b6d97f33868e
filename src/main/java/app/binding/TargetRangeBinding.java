/*
 * Binds a TargetRangeViewModel to the target-range screen: six of its LiveData fields feed the
 * title, input field, color slider, classification texts, message and validation views, and five
 * click sources plus a text watcher send user actions back to the view model. Each observed
 * LiveData has a field id and a dirty bit, setVariable sets bit 256 and invalidateAll sets bit
 * 512. executeBindings reads the flags once, recomputes only the values whose masks match and then
 * writes those views. The included headerBar and previewView follow every invalidate, pending
 * check, lifecycle owner change and execute pass.
 */
package app.binding;

import app.listener.Listeners;
import app.viewmodel.TargetRangeViewModel;

import app.entity.Measurement;
import app.entity.Threshold;
import app.model2.UnitSystem;
import app.model2.ScaledItem;
import app.model2.DialogStyle;
import app.strings.StringDecoder;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvelio.bloodpressure.health.common.tools.ColorSliderView;
import com.ixvelio.bloodpressure.health.common.tools.MarqueeTextView;
import com.ixvelio.bloodpressure.health.view.activity.TargetRangeActivity;

import kotlin.NoWhenBranchMatchedException;
import app.strings.StringDecoder;

import app.listener.PositionCallback;

public final class TargetRangeBinding extends ColorPickerFormBinding implements PositionCallback {
	public long dirtyFlags;
	/**
	 * Built with id 0 and attached to inputField only on a full rebind.
	 */
	public final BiddingBridge textWatcher;
	public final MarqueeTextView marqueeView;
	/**
	 * Each listener carries a fixed source id that reaches onPositionSelected: back 1, reset 2,
	 * save 3, minus 4, done 5.
	 */
	public final Listeners.PositionClickListener backClickListener;
	public final Listeners.PositionClickListener saveClickListener;
	public final Listeners.PositionClickListener resetClickListener;
	public final Listeners.PositionClickListener minusClickListener;
	public final Listeners.PositionClickListener doneClickListener;
	/**
	 * Both tables are filled in the static block and read by mapBindings when the binding is
	 * built.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray sViewsWithIds;

	public TargetRangeBinding(View view, DataBindingComponent dataBindingComponent) {
		// 20 is the number of binding slots, and the static tables say which slots hold included
		// bindings and which hold views found only by id.
		this(view, dataBindingComponent,
				ViewDataBinding.mapBindings(dataBindingComponent, view, 20, includedLayouts, sViewsWithIds));
	}

	private TargetRangeBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
		super(dataBindingComponent, view,
				(AppCompatButton) bindings[10],
				(ConstraintLayout) bindings[0],
				(ColorSliderView) bindings[9],
				(CardView) bindings[15],
				(AppCompatEditText) bindings[5],
				(ToggleItemBinding) bindings[13],
				(AppCompatImageView) bindings[2],
				(LinearLayout) bindings[14],
				(BaseFiveTextBinding) bindings[12],
				(AppCompatTextView) bindings[3],
				(AppCompatTextView) bindings[1],
				(MarqueeTextView) bindings[7],
				(AppCompatTextView) bindings[8],
				(AppCompatTextView) bindings[6]);
		this.textWatcher = new BiddingBridge(this, 0);
		this.dirtyFlags = -1L;
		this.saveButton.setTag(null);
		this.contentLayout.setTag(null);
		this.colorSlider.setTag(null);
		this.inputField.setTag(null);
		// Registering the included bindings as children lets this binding drive their rebinds.
		this.setContainedBinding(this.previewView);
		this.iconView.setTag(null);
		// Slots 11 and 17 are assigned here and not through the superclass constructor.
		this.marqueeView = (MarqueeTextView) bindings[11];
		this.datetimeText = (AppCompatTextView) bindings[17];
		this.marqueeView.setTag(null);
		((ConstraintLayout) bindings[4]).setTag(null);
		this.setContainedBinding(this.headerBar);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.marqueeText.setTag(null);
		this.hintText.setTag(null);
		this.footerText.setTag(null);
		this.setRootTag(view);
		this.backClickListener = new Listeners.PositionClickListener(this, 1);
		this.saveClickListener = new Listeners.PositionClickListener(this, 3);
		this.resetClickListener = new Listeners.PositionClickListener(this, 2);
		this.minusClickListener = new Listeners.PositionClickListener(this, 4);
		this.doneClickListener = new Listeners.PositionClickListener(this, 5);
		// invalidateAll runs after every listener field is assigned, so the first pass has them to
		// attach.
		this.invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Every mask in executeBindings includes 512, so a full rebind refreshes all values
			// and also attaches the click listeners and the text watcher.
			this.dirtyFlags = 512L;
		}

		this.headerBar.invalidateAll();
		this.previewView.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if(this.dirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in either included binding also counts as pending.
		return this.headerBar.hasPendingBindings() ? true : (this.previewView.hasPendingBindings() ? true : false);
	}

	@Override
	public final boolean setVariable(int i, Object obj) {
		boolean z = false;
		// Only id 11 is handled, and a value that isn't a TargetRangeViewModel throws
		// ClassCastException. Bit 256 makes every LiveData block re-read from the new view model
		// and register again.
		if(11 == i) {
			this.viewModel = (TargetRangeViewModel) obj;
			synchronized(this) {
				this.dirtyFlags |= 256L;
			}

			this.notifyPropertyChanged(11);
			super.requestRebind();
			z = true;
		}

		return z;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.headerBar.setLifecycleOwner(lifecycleOwner);
		this.previewView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean onFieldChange(int i, Object obj, int i2) {
		// Field ids match those given to updateLiveDataRegistration in executeBindings: 0
		// currentRecord, 2 unit, 3 valueText, 4 classification, 6 message and 7 the checked flag,
		// setting bits 1, 4, 8, 16, 64 and 128; ids 1 and 5 set bits 2 and 32. Only change kind 0
		// marks a bit, and any other kind returns false.
		switch(i) {
			case 0:
				return this.onSliderValueChanged(i2);
			case 1:
				return this.onPickerChanged(i2);
			case 2:
				return this.onUnitChanged(i2);
			case 3:
				return this.onValueTextChanged(i2);
			case 4:
				return this.onRangeChanged(i2);
			case 5:
				return this.onHeaderChanged(i2);
			case 6:
				return this.onHintChanged(i2);
			case 7: {
				boolean changed = false;
				if(i2 == 0) {
					synchronized(this) {
						this.dirtyFlags |= 128L;
						changed = true;
					}
				}
				return changed;
			}
			default:
				return false;
		}
	}

	public final boolean onSliderValueChanged(int i) {
		if(i != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
	}

	public final boolean onPickerChanged(int i) {
		if(i != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		}
	}

	public final boolean onUnitChanged(int i) {
		if(i != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 4L;
			}
			return true;
		}
	}

	public final boolean onRangeChanged(int i) {
		if(i != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 16L;
			}
			return true;
		}
	}

	public final boolean onValueTextChanged(int i) {
		if(i != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 8L;
			}
			return true;
		}
	}

	public final boolean onHintChanged(int i) {
		if(i != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 64L;
			}
			return true;
		}
	}

	public final boolean onHeaderChanged(int i) {
		if(i != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 32L;
			}
			return true;
		}
	}

	@Override
	public final void onPositionSelected(int sourceId) {
		// Every branch does nothing while no view model is set.
		TargetRangeViewModel viewModel = this.viewModel;
		if(sourceId == 1) {
			if(viewModel != null) {
				// With unsaved changes the back action sets the confirm dialog state; otherwise it
				// posts a null result at once.
				if(viewModel.changed) {
					viewModel.stateData.setValue(DialogStyle.CONFIRM);
				} else {
					viewModel.postResult(null);
				}
			}
		} else if(sourceId == 2) {
			if(viewModel != null) {
				// The reset action reports an event first and then sets the confirmation dialog
				// state.
				events.EventReporter.report(text.StringDecoder.decode(""), null,
						events.EventOrigin.INSTANCE, events.EventTarget.INSTANCE);
				viewModel.stateData.setValue(DialogStyle.CONFIRMATION);
			}
		} else if(sourceId == 3) {
			if(viewModel != null) {
				LiveData unitLiveData = viewModel.unit;
				if(unitLiveData != null) {
					UnitSystem currentUnit = (UnitSystem) unitLiveData.getValue();
					// changed is set before the record check, so a null record still counts as a
					// change but leaves the unit and values as they were.
					viewModel.changed = true;
					MutableLiveData currentRecordLiveData = viewModel.currentRecord;
					Measurement record = (Measurement) currentRecordLiveData.getValue();
					if(record != null) {
						// Switch to the other unit
						UnitSystem nextUnit;
						// The unit toggles: ordinal 0 becomes SECONDARY, ordinal 1 becomes
						// PRIMARY, and any other ordinal throws.
						switch(currentUnit.ordinal()) {
							case 0: {
								nextUnit = UnitSystem.SECONDARY;
								break;
							}

							case 1: {
								nextUnit = UnitSystem.PRIMARY;
								break;
							}

							default: {
								throw new NoWhenBranchMatchedException();
							}
						}

						viewModel.unitCode = nextUnit.code;
						// The stored ratio is converted with the record's old code and the new
						// unit code, and only then does the record take the new code.
						float convertedValue = app.binding2.BloodPressureClassifier.convertReading(record.code, record.ratio,
								Integer.valueOf(viewModel.unitCode));
						record.ratio = convertedValue;
						record.code = nextUnit.code;
						// A second conversion, with the new code on both sides, gives the value
						// written to valueText after normalizeFloat.
						float displayValue = app.binding2.BloodPressureClassifier.convertReading(record.code, convertedValue,
								Integer.valueOf(viewModel.unitCode));
						viewModel.valueText.setValue(String.valueOf(app.binding2.AppUtilsKt.normalizeFloat(displayValue)));
						// Setting currentRecord and unit reaches onFieldChange through the
						// registrations made in executeBindings, which refreshes the title and
						// footer. updateClassification runs after both values are in place.
						currentRecordLiveData.setValue(record);
						viewModel.unit.setValue(nextUnit);
						viewModel.updateClassification();
					}
				}
			}
		} else if(sourceId == 4) {
			if(viewModel != null) {
				Intent intent = new Intent();
				// The extra holds the current unit code for the navigation to TargetRangeActivity.
				intent.putExtra(text.StringDecoder.decode(""), viewModel.unitCode);
				viewModel.postNavigation(intent, TargetRangeActivity.class, true);
			}
		} else if(sourceId == 5) {
			if(viewModel != null) {
				// The done action passes selection 0 to the view model.
				viewModel.onSelectionChanged(0);
			}
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		TargetRangeViewModel viewModel = this.viewModel;
		String thresholdLabel;
		String valueText;
		String classificationTitle;
		String classificationDescription;
		String messageText;
		int messageVisibility;
		String subtitle;
		String unitLabel;
		int currentIndex;
		int iconVisibility;
		// 0x3dd covers bits 1, 4, 8, 16, 64, 128, 256 and 512, which are the bits the LiveData
		// blocks read. Without one of them every value keeps its default.
		if((0x3ddL & dirtyFlags) != 0L) {
			// Each block tests its own bit plus 0x300, so a new view model or a full rebind
			// refreshes it too: 0x301 = 1 | 256 | 512.
			if((dirtyFlags & 0x301L) != 0L) {
				LiveData currentRecordLiveData = viewModel != null ? viewModel.currentRecord : null;
				// Registering under id 0 makes later changes to currentRecord reach onFieldChange
				// as field 0.
				this.updateLiveDataRegistration(0, currentRecordLiveData);
				Measurement currentRecordValue = currentRecordLiveData != null
						? (Measurement) currentRecordLiveData.getValue() : null;
				// The title comes from a threshold lookup by the record's end time. It stays null
				// when there is no record or no matching threshold.
				Threshold threshold = currentRecordValue != null
						? app.db.migrations.HealthDataStore.getInstance().thresholdRepository.repository.findThreshold(currentRecordValue.endTime) : null;
				thresholdLabel = threshold != null ? threshold.getLabel() : null;
			} else {
				thresholdLabel = null;
			}

			if((dirtyFlags & 0x304L) != 0L) {
				LiveData unitLiveData = viewModel != null ? viewModel.unit : null;
				this.updateLiveDataRegistration(2, unitLiveData);
				UnitSystem unitValue = unitLiveData != null ? (UnitSystem) unitLiveData.getValue() : null;
				unitLabel = unitValue != null ? unitValue.label : null;
			} else {
				unitLabel = null;
			}

			if((dirtyFlags & 0x308L) != 0L) {
				LiveData valueTextLiveData = viewModel != null ? viewModel.valueText : null;
				this.updateLiveDataRegistration(3, valueTextLiveData);
				valueText = valueTextLiveData != null ? (String) valueTextLiveData.getValue() : null;
			} else {
				valueText = null;
			}

			if((dirtyFlags & 0x310L) != 0L) {
				LiveData classificationLiveData = viewModel != null ? viewModel.classification : null;
				this.updateLiveDataRegistration(4, classificationLiveData);
				ScaledItem classificationValue = classificationLiveData != null
						? (ScaledItem) classificationLiveData.getValue() : null;
				if(classificationValue != null) {
					classificationTitle = classificationValue.getName();
					classificationDescription = classificationValue.getDescription();
					// The classification mode's ordinal 0 to 3 becomes the slider index, and any
					// other ordinal throws.
					switch(classificationValue.getMode().ordinal()) {
						case 0: {
							currentIndex = 0;
							break;
						}

						case 1: {
							currentIndex = 1;
							break;
						}

						case 2: {
							currentIndex = 2;
							break;
						}

						case 3: {
							currentIndex = 3;
							break;
						}

						default: {
							throw new NoWhenBranchMatchedException();
						}
					}
				} else {
					// With no classification the slider falls back to index 0 and both texts are
					// cleared.
					currentIndex = 0;
					classificationDescription = null;
					classificationTitle = null;
				}
			} else {
				currentIndex = 0;
				classificationDescription = null;
				classificationTitle = null;
			}

			long messageFlags = dirtyFlags & 0x340L;
			if(messageFlags != 0L) {
				LiveData messageLiveData = viewModel != null ? viewModel.message : null;
				this.updateLiveDataRegistration(6, messageLiveData);
				messageText = messageLiveData != null ? (String) messageLiveData.getValue() : null;
				// A null message counts as empty. An empty message hides the marquee view with 8
				// (GONE), and any text shows it with 0 (VISIBLE).
				boolean isMessageNotEmpty = (messageText != null ? messageText.length() : 0) > 0;
				if(messageFlags != 0L) {
					dirtyFlags |= isMessageNotEmpty ? 2048L : 1024L;
				}
				messageVisibility = isMessageNotEmpty ? 0 : 8;
			} else {
				messageVisibility = 0;
				messageText = null;
			}

			long validationFlags = dirtyFlags & 0x380L;
			if(validationFlags != 0L) {
				LiveData validationLiveData = viewModel != null ? viewModel.checkedMutableLiveData : null;
				this.updateLiveDataRegistration(7, validationLiveData);
				// safeUnbox turns a null Boolean into false, so a missing value shows the icon and
				// picks the second subtitle string.
				boolean validationValue = ViewDataBinding.safeUnbox(
						validationLiveData != null ? (Boolean) validationLiveData.getValue() : null);
				if(validationFlags != 0L) {
					dirtyFlags |= validationValue ? 8192L : 4096L;
				}
				// The icon is hidden (8) when the flag is true and shown (0) when it is false.
				iconVisibility = validationValue ? 8 : 0;
				if((dirtyFlags & 0x380L) != 0L) {
					dirtyFlags |= validationValue ? 32768L : 16384L;
				}
				// The subtitle is one of two string resources, chosen by the same flag.
				subtitle = this.subtitleText.getResources().getString(validationValue ? 2131886898 : 2131886889);
			} else {
				subtitle = null;
				iconVisibility = 0;
			}
		} else {
			subtitle = null;
			iconVisibility = 0;
			unitLabel = null;
			thresholdLabel = null;
			currentIndex = 0;
			valueText = null;
			messageVisibility = 0;
			classificationDescription = null;
			messageText = null;
			classificationTitle = null;
		}

		// Listeners and the text watcher are attached only on a full rebind, not on each data
		// change.
		if((dirtyFlags & 0x200L) != 0L) {
			this.saveButton.setOnClickListener(this.doneClickListener);
			TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textWatcher);
			this.iconView.setOnClickListener(this.resetClickListener);
			this.subtitleText.setOnClickListener(this.backClickListener);
			this.marqueeText.setOnClickListener(this.minusClickListener);
			this.footerText.setOnClickListener(this.saveClickListener);
		}

		// Views are written only for the blocks whose masks matched, using the values computed
		// above. Unmatched views keep their current content.
		if((dirtyFlags & 0x310L) != 0L) {
			ColorSliderView slider = this.colorSlider;
			slider.setCurrentIndex(currentIndex);
			slider.invalidate();
			TextViewBindingAdapter.setText(this.marqueeText, classificationTitle);
			TextViewBindingAdapter.setText(this.hintText, classificationDescription);
		}

		if((dirtyFlags & 0x308L) != 0L) {
			TextViewBindingAdapter.setText(this.inputField, valueText);
		}

		if((dirtyFlags & 0x380L) != 0L) {
			this.iconView.setVisibility(iconVisibility);
			TextViewBindingAdapter.setText(this.subtitleText, subtitle);
		}

		if((dirtyFlags & 0x340L) != 0L) {
			TextViewBindingAdapter.setText(this.marqueeView, messageText);
			this.marqueeView.setVisibility(messageVisibility);
		}

		if((dirtyFlags & 0x301L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, thresholdLabel);
		}

		if((dirtyFlags & 0x304L) != 0L) {
			TextViewBindingAdapter.setText(this.footerText, unitLabel);
		}

		// The included bindings run their pending work at the end of every pass.
		ViewDataBinding.executeBindingsOn(this.headerBar);
		ViewDataBinding.executeBindingsOn(this.previewView);
	}

	static {
		// There are 20 slots. The root at slot 0 includes one layout bound into slot 13, and the
		// layout at slot 4 includes one bound into slot 12, each with its own layout resource.
		includedLayouts = new ViewDataBinding.IncludedLayouts(20);
		includedLayouts.setIncludes(0, new String[]{text.StringDecoder.decode("")}, new int[]{13}, new int[]{2131558847});
		includedLayouts.setIncludes(4, new String[]{text.StringDecoder.decode("")}, new int[]{12}, new int[]{2131558884});
		// Views that have ids but no binding expressions go to slots 14 to 19.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362953, 14);
		sViewsWithIds.put(2131362561, 15);
		sViewsWithIds.put(2131363548, 16);
		sViewsWithIds.put(2131362562, 17);
		sViewsWithIds.put(2131362560, 18);
		sViewsWithIds.put(2131362981, 19);
	}
}
