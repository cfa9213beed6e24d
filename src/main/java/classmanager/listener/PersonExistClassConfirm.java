/*
 * Dialog listener used by the menu for non-creators; on confirm it calls invokeDisbandClicked on
 * the menu listener's activity, and cancel does nothing.
 */
package classmanager.listener;

import app.dialog.ConfirmDialog;

import com.teltator.teacher.class_manger.PersonManagerActivity;

public class PersonExistClassConfirm implements ConfirmDialog.ConfirmDialogListener {

    public final PersonFabClickListener parent;

    public PersonExistClassConfirm(PersonFabClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        PersonManagerActivity.invokeDisbandClicked(parent.activity);
    }

    @Override
    public void onCancel() {
        /* abandon it */
    }

}
