package it.zendetro.maggioliutility.login.adapters;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import it.zendetro.maggioliutility.base.dialogs.BaseUserDialogFragment;
import it.zendetro.maggioliutility.base.dialogs.PasswordDialogFragment;
import it.zendetro.maggioliutility.db.models.users.Utente;
import it.zendetro.maggioliutility.db.services.users.UtenteService;
import it.zendetro.maggioliutility.db.viewmodels.UtenteViewModel;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

/**
 * Single-choice account list. selectedAccount is the confirmed active account. pendingAccount is
 * the tentative choice, shown as active while a password check is pending.
 */
public class AccountAdapter extends BaseAdapter<UtenteViewModel> {

    private AppCompatActivity mActivity;
    // riferimento all'utente selezionato
    private UtenteViewModel selectedAccount;
    // riferimento a un'altro utente selezionato in caso di richiesta di password, se l'utente non inserisce la password o clicca su annulla
    private UtenteViewModel pendingAccount;

    /**
     * @param activity Context
     */
    public AccountAdapter(AppCompatActivity activity, OnClickHandler<UtenteViewModel> onClickHandler) {
        super(activity, onClickHandler, R.layout.account_item);
        mActivity = activity;
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder holder, int position, UtenteViewModel item) {
        MyViewHolder mHolder = (MyViewHolder) holder;
        mHolder.username.setText(item.getUsername());
        mHolder.ente.setText(item.getDescrizioneEnte());
        mHolder.utente.setText(item.getDescrizioneUtente());
        mHolder.selected.setChecked(item.isActive());
        // Only the first active item bound becomes selectedAccount, and only when none is set yet.
        if (item.isActive() && selectedAccount == null) {
            selectedAccount = item;
        }
        // Listeners read the row position from these tags. setChecked above can fire the check
        // listener with a tag left over from an earlier bind. changeAccountClicked and
        // checkPasswordRequest ignore calls while isOnBind is set.
        mHolder.selected.setTag(position);
        mHolder.delete.setTag(position);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new MyViewHolder(v);
    }

    /**
     * Check for password request
     *
     * @param position
     */
    private void checkPasswordRequest(int position, ModalCallback callback) {
        // While isOnBind is set, the callback never runs. Without a password requirement, it runs
        // at once.
        if (!isOnBind) {
            if (viewModels.get(position).isRichiediPassword()) {
                PasswordDialogFragment dialogFragment = new PasswordDialogFragment();
                dialogFragment.setPasswordMode(PasswordDialogFragment.PasswordMode.CHECK);
                Bundle args = new Bundle();
                args.putString(mActivity.getString(R.string.check_password_user_gestione_account), viewModels.get(position).getUsername());
                args.putString(mActivity.getString(R.string.token_user_args_key), viewModels.get(position).getToken());
                dialogFragment.setArguments(args);
                dialogFragment.setCallback(new BaseUserDialogFragment.ModalCallback() {
                    @Override
                    public void modalConfirmPressed() {
                        if (callback != null) {
                            callback.callback(position);
                        }
                    }

                    @Override
                    public void modalCancelPressed() {
                        // Cancel undoes the tentative switch. The pending account goes back to
                        // inactive and the previous selection is shown as active again.
                        // pendingAccount itself is not cleared.
                        if (pendingAccount != null) {
                            pendingAccount.setActive(false);
                        }
                        if (selectedAccount != null) {
                            selectedAccount.setActive(true);
                        }
                        notifyDataSetChanged();
                    }
                });
                dialogFragment.show(mActivity.getSupportFragmentManager(), "password_dialog_fragment");
            } else {
                if (callback != null) {
                    callback.callback(position);
                }
            }
        }
    }

    /**
     * Avvia il processo di cancellazione di un account
     *
     * @param position
     */
    private void deleteAccountClicked(int position) {
        checkPasswordRequest(position, new ModalCallback() {
            @Override
            public void callback(int position) {
                checkDelete(position);
            }
        });
    }

    /**
     * Effettua il processo per il cambio di un account.
     *
     * @param position position nella lista degli account
     */
    private void changeAccountClicked(int position) {
        if (!isOnBind) {
            // The new choice is shown as active before the password check. This keeps only one
            // radio checked, and cancel reverts it.
            deselectCurrentSelected(position);
            checkPasswordRequest(position, new ModalCallback() {
                @Override
                public void callback(int position) {
                    changeUtente(position);
                }
            });
        }
    }

    /**
     * Deseleziono un altro account se l'utente lo seleziona
     **/
    private void deselectCurrentSelected(int position) {
        // deseleziono l'account selezionato precedentemente
        if (selectedAccount != null) {
            selectedAccount.setActive(false);
        }
        pendingAccount = viewModels.get(position);
        pendingAccount.setActive(true);
        notifyDataSetChanged();
    }

    // callback for check if password is requested or not
    private interface ModalCallback {
        void callback(int position);
    }

    /**
     * Dopo che il cambio dell'utente è stato confermato (con la password, se richiesta) aggiorna la selezione e passa al nuovo utente
     */
    private void changeUtente(int position) {
        // aggiorno il riferimento dell'account selezionato
        if (selectedAccount != null) {
            selectedAccount.setActive(false);
            selectedAccount.clone();
        }
        // The selection is updated and redrawn before switching to the chosen account's token.
        selectedAccount = viewModels.get(position);
        selectedAccount.setActive(true);
        notifyDataSetChanged();
        LoginHelper.getInstance().switchUser(selectedAccount.getToken(), mActivity);

    }

    /**
     * Cancella l'account, con controlli aggiuntivi se e' l'utente corrente
     *
     * @param position
     */
    private void checkDelete(int position) {
        // controlli aggiuntivi se e' l'utente attivo
        if (LoginHelper.getInstance().isUtenteCorrente(viewModels.get(position).getToken())) {
            // The current user can be deleted only if the configuration allows it.
            if (!AppConfigurator.getInstance().isAllowDeleteUser()) {
                // la configurazione non permette di eliminare l'utente corrente
                // devo mostrare un'avviso
                DialogHelper.alert(mActivity, mContext.getString(R.string.generic_error_title), mContext.getString(R.string.delete_account_not_possible));
            } else {
                // procedo alla cancellazione
                delete(position);
                // vado a prendere un qualsiasi altro account
                UtenteService utenteService = new UtenteService();
                // If no account remains after the delete, there is no switch and no navigation to
                // login.
                Utente u = utenteService.findFirst();
                if (u != null) {
                    LoginHelper.getInstance().switchUser(u.getToken(), mActivity, false);
                    // vado al login
                    AppConfigurator.getInstance().getLoginListener().goToLogin(mActivity);
                }
            }
        } else {
            delete(position);
        }
    }

    /**
     * Effettua la cancellazione dell'utente
     *
     * @param position
     */
    private void delete(int position) {
        // The row is removed from the list and the adapter is notified before the stored user is
        // deleted by token. The rows below are rebound, so their position tags follow the removal.
        UtenteViewModel deletedUtente = viewModels.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, viewModels.size() - position);
        UtenteService utenteService = new UtenteService();
        utenteService.delete(deletedUtente.getToken());
    }

    class MyViewHolder extends ViewHolder {
        public TextView username;
        public TextView ente;
        public TextView utente;
        public RadioButton selected;
        public ImageButton delete;

        public MyViewHolder(View view) {
            super(view);
            username = view.findViewById(R.id.textview_username);
            ente = view.findViewById(R.id.textview_ente);
            utente = view.findViewById(R.id.textview_utente);
            selected = view.findViewById(R.id.radio_account);
            delete = view.findViewById(R.id.imageview_delete);
            // Fires on both check and uncheck. The tag is null until the first bind.
            selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (selected.getTag() != null) {
                        int position = (Integer) selected.getTag();
                        changeAccountClicked(position);
                    }
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.warning(mActivity, mContext.getString(R.string.waring_delete_title),
                            mContext.getString(R.string.warning_delete_msg),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position comes from the radio button's tag, which is set
                                    // together with the delete tag in onBindCustomViewHolder.
                                    int position = (Integer) selected.getTag();
                                    deleteAccountClicked(position);
                                }
                            });

                }
            });
        }
    }
}
