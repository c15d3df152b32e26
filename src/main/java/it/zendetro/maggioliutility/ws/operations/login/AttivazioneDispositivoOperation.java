/*
 * Activates this device for a user. The request carries the pairing token, the device id and
 * model, and the user's credentials. A successful reply is saved through AttivazioneModel together
 * with the MD5 of the password, the username and the password-prompt flag. Before that save,
 * LoginHelper takes its token and j2eeUsername from AccoppiamentoUtente. On failure, the error
 * body is turned into the message where it has content.
 */
package it.zendetro.maggioliutility.ws.operations.login;

import it.zendetro.maggioliutility.login.AccoppiamentoUtente;
import it.zendetro.maggioliutility.login.AttivazioneModel;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.smasini_library.MD5;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.utils.DeviceInformation;
import it.zendetro.maggioliutility.ws.operations.NormenixSMACOperation;
import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONObject;

public class AttivazioneDispositivoOperation extends NormenixSMACOperation {
    private String username;
    private String password;
    private boolean richiediPassword;

    public AttivazioneDispositivoOperation(String username, String password, boolean richiediPassword) {
        super("cmn.smc.attivazione.dispositivo", "activate");
        this.username=username;
        this.password=password;
        this.richiediPassword=richiediPassword;
    }

    @Override
    public WebServiceTaskResult doOnSuccess(JSONObject response) {
        AttivazioneModel saver=new AttivazioneModel(response);
        saver.setPassword(MD5.md5(password));
        saver.setUsername(username);
        saver.setRichiediPassword(richiediPassword);
        LoginHelper loginHelper = LoginHelper.getInstance();
        // LoginHelper receives these values before salvaTutto runs, not after.
        loginHelper.setToken(AccoppiamentoUtente.getInstance().getToken());
        loginHelper.setJ2eeUsername(AccoppiamentoUtente.getInstance().getJ2eeUsername());
        saver.salvaTutto();
        return WebServiceTaskResult.success();
    }

    @Override
    public WebServiceTaskResult onFail(int statusCode, Throwable throwable, InputStream errorResponse) {
        String errore = readStringFromInputStream(errorResponse);
        // A reply with status 500 and a body of exactly "Status Code: 500" is replaced with the
        // localized qr_already_used text. Any other non-empty body is returned unchanged as the
        // failure message. Only a null or empty body falls back to the parent handling.
        if(errore!=null && !errore.isEmpty() && statusCode==500 && errore.equals("Status Code: 500")){
            errore = AppConfigurator.getInstance().getContext().getString(R.string.qr_already_used);
        }
        if(errore!=null && !errore.isEmpty()){
            return WebServiceTaskResult.fail(errore);
        }
        return super.onFail(statusCode, throwable, errorResponse);
    }

    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", AccoppiamentoUtente.getInstance().getToken());
        hashMap.put("mobileId", DeviceInformation.getInstance().getMobileId());
        return addParams(hashMap);
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        params.put("mobileDesc", DeviceInformation.getInstance().getDeviceModel());
        params.put("sicrawebUsername", username);
        params.put("sicrawebPassword", password);
        return params;
    }
}
