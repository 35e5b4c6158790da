package app.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdResponseParser2 {

    private String slotId;

    private String requestId;

    public AdResponseParser2(String slotId, String requestId){
        this.slotId = slotId;
        this.requestId = requestId;
    }

    public ConfigBundle parseResponse(String payload) {
        try {
            ConfigBundle configBundle = new ConfigBundle();
            JSONObject jsonObject = new JSONObject(payload);
            configBundle.url = payload;
            
            configBundle.version = jsonObject.optInt(    StringDecoder.decryptString(""), -1);
            
            configBundle.checksum = jsonObject.optString(    StringDecoder.decryptString(""));

            if (configBundle.version == 0) {
                configBundle.enabled = jsonObject.optBoolean(    StringDecoder.decryptString(""), false);
                
                configBundle.name = jsonObject.optString(    StringDecoder.decryptString(""));
                
                JSONObject metaJO = jsonObject.optJSONObject(    StringDecoder.decryptString(""));
                if(metaJO != null) {
                    ItemConfig extraInfo = new ExtraParser().parse(metaJO.toString());
                    configBundle.meta = extraInfo;
                }

                JSONArray adsJA = jsonObject.optJSONArray(    StringDecoder.decryptString(""));
                if (adsJA != null) {
                    ArrayList<ClientInfo> clientInfoList = new ArrayList<>();
                    AdItemParser adParser = new AdItemParser(slotId, configBundle.meta);
                    for (int i = 0; i < adsJA.length(); ++i) {
                        String adPayload = adsJA.getString(i);
                        ClientInfo clientInfo = null;
                        try {
                            clientInfo = adParser.parseItem(adPayload);
                            clientInfo.token = slotId;
                            clientInfo.attempts = i + 1;
                            clientInfoList.add(clientInfo);
                        } catch (Exception e) {
                            AdError2 errorCode = AdError2.ERROR_PARSE_ERROR;
                            if (e instanceof ResultException) {
                                errorCode = ((ResultException) e).getResult();
                            }
                            PageCache.getInstance().markWithText(slotId,
                                    i + 1, errorCode.getErrorCode(), adPayload);
                        }
                    }
                    if (clientInfoList.size() == 0) {
                        throw new ResultException(AdError2.ERROR_NO_USABLE_AD);
                    }
                    
                    for (ClientInfo clientInfo : clientInfoList) {
                        if(clientInfo != null && clientInfo.connection != null && clientInfo.connection.status != null){
                            PageCache.getInstance().putWithRequest(slotId, requestId, clientInfo);
                        }
                    }
                    configBundle.items = clientInfoList;
                }
            }
            return configBundle;
        } catch (ResultException e) {
            throw e;
        } catch (Exception e) {
            throw new ResultException(AdError2.ERROR_PARSE_ERROR);
        }
    }
}
