/*
 * Builds alert dialogs with a themed context and a shape-drawn background that is inset from the
 * window edges. The constructor resolves the dialog theme and reads four inset sizes, the surface
 * color and the corner radius, then stores a background drawable and an inset rectangle. create()
 * places that background in the window with the same insets and attaches a DialogTouchListener
 * built from the same rectangle, so touches are judged against the area the background covers. The
 * other methods pass settings through to the base builder.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.meldetia.voicegpt.R;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {
  /**
   * Left, top, right and bottom in pixels, after the right-to-left swap. create() reads these for
   * both the inset drawable and the touch listener.
   */
  public final Rect backgroundInsets;
  /**
   * Holds the MaterialShapeDrawable made in the constructor, and create() sets elevation only
   * while it is still of that type.
   */
  public Drawable background;

  public MaterialAlertDialogBuilder(FragmentActivity activity, int i) {
    // The super call can use only static helpers because no fields exist yet, so the context and
    // the theme id are both derived from the activity.
    super(createContext(activity), resolveThemeResId(activity, i));
    Context baseContext = getContext();
    Resources.Theme theme = baseContext.getTheme();
    TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(baseContext, null, R.styleable.MaterialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    // Each styled index is paired with the default it falls back to when the theme leaves it
    // unset: 2 with start, 3 with top, 1 with end and 0 with bottom.
    int left = attributes.getDimensionPixelSize(2, baseContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
    int top = attributes.getDimensionPixelSize(3, baseContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
    int right = attributes.getDimensionPixelSize(1, baseContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
    int bottom = attributes.getDimensionPixelSize(0, baseContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
    // The array is recycled once the four sizes are read and must not be touched after this.
    attributes.recycle();
    // In right-to-left layouts, start and end insets trade places.
    if (baseContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
      int temp = right;
      right = left;
      left = temp;
    }
    this.backgroundInsets = new Rect(left, top, right, bottom);
    TypedValue surfaceColor = MaterialAttributes.resolve(baseContext, R.attr.colorSurface);
    int resourceId = surfaceColor.resourceId;
    int color = surfaceColor.data;
    // A color that refers to a resource is loaded through its id, so theme and state values
    // resolve; otherwise the raw data is used directly as the color.
    if (resourceId != 0) {
      color = ContextCompat.getColor(baseContext, resourceId);
    }
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(baseContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    materialShapeDrawable.initializeElevationOverlay(baseContext);
    materialShapeDrawable.setFillColor(ColorStateList.valueOf(color));
    TypedValue typedValue = new TypedValue();
    theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
    float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
    // The radius is applied only when the attribute resolves to a dimension (type 5) that is not
    // negative. For example, 28dp at density 2 gives 56 pixels, while a missing or non-dimension
    // value keeps the drawable's own shape.
    if (typedValue.type == 5 && dimension >= 0.0f) {
      materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.getShapeAppearanceModel().withCornerSize(dimension));
    }
    this.background = materialShapeDrawable;
  }

  private static Context createContext(FragmentActivity activity) {
    TypedValue typedValueResolveAttribute = MaterialAttributes.resolve(activity, R.attr.materialAlertDialogTheme);
    // A missing attribute yields 0, and then no extra theme wrapper is added below.
    int themeResId = typedValueResolveAttribute == null ? 0 : typedValueResolveAttribute.data;
    // The Material overlay is applied first and the dialog theme is layered over it.
    Context context = MaterialThemeOverlay.wrap(activity, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    if (themeResId != 0) {
      context = new ContextThemeWrapper(context, themeResId);
    }
    return context;
  }

  private static int resolveThemeResId(FragmentActivity activity, int i) {
    // An explicit theme id wins. A value of 0 falls back to the activity's dialog theme attribute,
    // and stays 0 if that attribute is missing.
    if (i == 0) {
      TypedValue typedValueResolveAttribute = MaterialAttributes.resolve(activity, R.attr.materialAlertDialogTheme);
      i = typedValueResolveAttribute == null ? 0 : typedValueResolveAttribute.data;
    }
    return i;
  }

  @Override
  public final AlertDialog create() {
    AlertDialog dialog = super.create();
    // The window exists only after super.create(), which is why the background and listener are
    // set here rather than in the constructor.
    Window window = dialog.getWindow();
    View decorView = window.getDecorView();
    Drawable drawable = this.background;
    if (drawable instanceof MaterialShapeDrawable) {
      MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) drawable;
      // The shape takes the decor view's elevation, which can be read only once the dialog has
      // been built.
      materialShapeDrawable.setElevation(ViewCompat.getElevation(decorView));
    }
    Drawable drawable2 = this.background;
    Rect rect = this.backgroundInsets;
    // The same rectangle feeds both the inset drawable and the touch listener, so the drawn area
    // and the area treated as inside stay aligned.
    window.setBackgroundDrawable(new InsetDrawable(drawable2, rect.left, rect.top, rect.right, rect.bottom));
    decorView.setOnTouchListener(new DialogTouchListener(dialog, this.backgroundInsets));
    return dialog;
  }

  @Override
  public final AlertDialog.Builder setCancelable(boolean cancelable) {
    // Overrides like this one delegate and then return the builder itself, while the resource-id
    // forms return the base call's result directly.
    super.setCancelable(cancelable);
    return this;
  }

  @Override
  public final AlertDialog.Builder setMessage(CharSequence message) {
    super.setMessage(message);
    return this;
  }

  @Override
  public final AlertDialog.Builder setMessage(int messageId) {
    return super.setMessage(messageId);
  }

  @Override
  public final AlertDialog.Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener multiChoiceListener) {
    return super.setMultiChoiceItems(items, checkedItems, multiChoiceListener);
  }

  @Override
  public final AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
    super.setNegativeButton(text, onClickListener);
    return this;
  }

  @Override
  public final AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener onClickListener) {
    return super.setNegativeButton(textId, onClickListener);
  }

  @Override
  public final AlertDialog.Builder setNeutralButton(int textId, DialogInterface.OnClickListener choiceClickListener) {
    return super.setNeutralButton(textId, choiceClickListener);
  }

  @Override
  public final AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
    super.setPositiveButton(text, onClickListener);
    return this;
  }

  @Override
  public final AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener onClickListener) {
    return super.setPositiveButton(textId, onClickListener);
  }

  @Override
  public final AlertDialog.Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener itemClickListener) {
    return super.setSingleChoiceItems(items, checkedItem, itemClickListener);
  }

  @Override
  public final AlertDialog.Builder setTitle(CharSequence title) {
    super.setTitle(title);
    return this;
  }

  @Override
  public final AlertDialog.Builder setTitle(int titleId) {
    return super.setTitle(titleId);
  }

  @Override
  public final AlertDialog.Builder setView(View view) {
    return super.setView(view);
  }

  /**
   * Adds a negative button labeled with the cancel string resource, and any later negative-button
   * call replaces it.
   */
  public final void addCancelButton(DialogInterface.OnClickListener cancelClickListener) {
    super.setNegativeButton(R.string.dialog_cancel, cancelClickListener);
  }

  /**
   * The neutral and positive labels here are fixed literals rather than string resources.
   */
  public final void addCopyButton(DialogInterface.OnClickListener copyClickListener) {
    super.setNeutralButton("Copy", copyClickListener);
  }

  public final void addOkButton(DialogInterface.OnClickListener onClickListener) {
    super.setPositiveButton("OK", onClickListener);
  }

  public final void setTitleResource(int titleId) {
    super.setTitle(titleId);
  }

  /**
   * Sets the content from a layout resource, and a later setView or setScrollableView call
   * replaces it.
   */
  public final void useTextAreaLayout() {
    super.setView(R.layout.dialog_textarea);
  }

  public final void setScrollableView(ScrollView scrollView) {
    super.setView(scrollView);
  }
}
