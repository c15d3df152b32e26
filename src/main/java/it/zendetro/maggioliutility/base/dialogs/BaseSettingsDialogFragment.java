/*
 * Settings screen for the app lock and the password-on-user-change option, built on
 * BaseDialogFragment. initializeView reads the current state from the LockHelper singleton and
 * from the user found by the login token, then wires listeners. Those listeners write changes back
 * through LockHelper.save, or confirm them through PIN and password dialogs shown as child
 * fragments. Subclasses may add their own section through getInternalLayoutResource and
 * initializeInternalView, which is placed in the internal container. The handleSwitch flags mute
 * the switch listeners while a cancelled dialog flips a switch back.
 */
package it.zendetro.maggioliutility.base.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import it.zendetro.maggioliutility.db.services.users.UtenteService;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.utils.LockHelper;
import it.zendetro.maggioliwebserver.R;

public class BaseSettingsDialogFragment extends BaseDialogFragment {

    protected FrameLayout internalContainer;

    private Switch switchAttivaCodice;
    private Switch switchPswCambioUtente;
    private SeekBar seekBarTimeout;
    private RelativeLayout panelSceltaTimeout;
    private TextView textViewMinuti;
    /**
     * Each flag is set around a programmatic setChecked in a cancel callback, so the listener
     * returns early instead of opening another dialog.
     */
    private boolean handleSwitch = false;
    private boolean handleSwitchPsw = false;
    @Override
    public View initializeView(View view) {
        UtenteService utenteService = new UtenteService();
        internalContainer = (FrameLayout) view.findViewById(R.id.settings_internal_container);
        switchAttivaCodice = (Switch) view.findViewById(R.id.switch_sblocco_codice_attivo);
        switchPswCambioUtente = (Switch) view.findViewById(R.id.switch_psw_cambio_utente);
        seekBarTimeout = (SeekBar) view.findViewById(R.id.seekbar_timeout_blocco);
        panelSceltaTimeout = (RelativeLayout) view.findViewById(R.id.panel_scelta_timeout);
        textViewMinuti = (TextView) view.findViewById(R.id.textview_minuti);

        LockHelper helper = LockHelper.getInstance();

        // Initial states are set before the listeners are attached, so loading the screen opens no
        // dialogs.
        switchAttivaCodice.setChecked(helper.isLockEnabled());
        switchPswCambioUtente.setChecked(utenteService.getUtenteByToken(LoginHelper.getInstance().getToken()).isRichiediPassword());
        panelSceltaTimeout.setVisibility(helper.isLockEnabled()?View.VISIBLE:View.GONE);

        textViewMinuti.setText(String.format(getString(R.string.minuti), helper.getMinutes()));
        // Seekbar progress maps one-to-one to lock minutes; the range comes from the layout.
        seekBarTimeout.setProgress(helper.getMinutes());

        switchAttivaCodice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                if(handleSwitch)
                    return;

                PinDialogFragment df = new PinDialogFragment();
                // The lock flag changes in memory at once and is saved only by the callbacks below
                // or elsewhere.
                LockHelper.getInstance().setLockEnabled(isChecked);
                // Enabling asks for a new PIN and shows the timeout panel immediately; cancelling
                // turns the lock off, saves, unchecks the switch and hides the panel.
                if(isChecked) {
                    df.setPinMode(PinDialogFragment.PinMode.NEW);
                    df.setCallback(new BaseUserDialogFragment.ModalCallback() {
                        @Override
                        public void modalConfirmPressed() {

                        }

                        @Override
                        public void modalCancelPressed() {
                            handleSwitch = true;
                            LockHelper.getInstance().setLockEnabled(false);
                            LockHelper.getInstance().save();
                            switchAttivaCodice.setChecked(false);
                            panelSceltaTimeout.setVisibility(View.GONE);
                            handleSwitch = false;
                        }
                    });

                    panelSceltaTimeout.setVisibility(View.VISIBLE);
                } else {
                    // Disabling requires the current PIN: confirm saves the disabled state and
                    // hides the panel, while cancel restores enabled, saves and re-checks the
                    // switch.
                    df.setPinMode(PinDialogFragment.PinMode.CHECK);
                    df.setCallback(new BaseUserDialogFragment.ModalCallback() {
                        @Override
                        public void modalConfirmPressed() {
                            LockHelper.getInstance().save();
                            panelSceltaTimeout.setVisibility(View.GONE);
                        }

                        @Override
                        public void modalCancelPressed() {
                            handleSwitch = true;
                            LockHelper.getInstance().setLockEnabled(true);
                            LockHelper.getInstance().save();
                            switchAttivaCodice.setChecked(true);
                            handleSwitch = false;
                        }
                    });
                }


                // Using the child fragment manager ties the PIN dialog to this fragment's
                // lifecycle.
                df.show(getChildFragmentManager(),"pin_dialog_fragment");
            }
        });

        switchPswCambioUtente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                if(handleSwitchPsw)
                    return;

                // The switch flips before the password is checked. Cancelling sets it back to
                // !isChecked, and confirm does nothing here.
                PasswordDialogFragment df = new PasswordDialogFragment();
                // The password check gets the web username and the login token as arguments, each
                // under its own string-resource key.
                df.setPasswordMode(PasswordDialogFragment.PasswordMode.CHANGE_PASSWORD_CHECK);
                Bundle args = new Bundle();
                args.putString(getActivity().getString(R.string.check_password_user_gestione_account), LoginHelper.getInstance().getSicrawebUsername());
                args.putString(getString(R.string.token_user_args_key), LoginHelper.getInstance().getToken());
                df.setArguments(args);
                df.setCallback(new BaseUserDialogFragment.ModalCallback() {
                    @Override
                    public void modalCancelPressed() {
                        handleSwitchPsw = true;
                        switchPswCambioUtente.setChecked(!isChecked);
                        handleSwitchPsw = false;
                    }

                    @Override
                    public void modalConfirmPressed() {

                    }
                });

                df.show(getChildFragmentManager(),"password_dialog_fragment");
            }
        });

        seekBarTimeout.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textViewMinuti.setText(String.format(getString(R.string.minuti), progress));
                LockHelper.getInstance().setMinutes(progress);
                LockHelper.getInstance().save();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        view.findViewById(R.id.btn_change_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EDIT mode with no callback: changing the PIN is handled entirely inside
                // PinDialogFragment.
                PinDialogFragment df = new PinDialogFragment();
                df.setPinMode(PinDialogFragment.PinMode.EDIT);
                df.show(getChildFragmentManager(), "pin_dialog");
            }
        });

        // A value of -1 means no subclass section. Otherwise the layout is inflated unattached
        // with the activity's inflater, passed through initializeInternalView, then added to
        // internalContainer.
        int internalResource = getInternalLayoutResource();

        if(internalResource != -1) {
            View internal = getActivity().getLayoutInflater().inflate(internalResource, internalContainer, false);
            internal = initializeInternalView(internal);
            internalContainer.addView(internal);
        }

        return view;
    }

    /**
     * Override with a layout id to add a section under the standard lock settings.
     */
    protected int getInternalLayoutResource(){
        return -1;
    }

    public View initializeInternalView(View view){
        return view;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.settings_dialog_fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_title);
    }

}
