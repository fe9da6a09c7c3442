/*
 * retrievePassword accepts an account, auth code and new password; its body is empty.
 */
package com.renbezo.customize.easysmartscreen.activity.me.model;

import androidx.lifecycle.ViewModel;

public class RetrievePasswordModel extends ViewModel {


    public void retrievePassword(String account, String authCode, String newPassword) {
    }
}
