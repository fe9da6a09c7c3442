/*
 * Abstract parent shared by dialog fragments; it adds no members to DialogFragment.
 */
package com.renbezo.customize.easysmartscreen.base;

import androidx.fragment.app.DialogFragment;

public abstract class AppBaseDialogFragment extends DialogFragment {
}
