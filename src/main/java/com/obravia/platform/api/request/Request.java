package com.obravia.platform.api.request;

import com.google.gson.Gson;

/**
 * 平台请求基类: MessageType names the request and Body carries its fields; toJSON gives the text
 * sent to the platform.
 */
public class Request {

    public String MessageType;

    /**
     * Set by each subclass; serialised by its runtime type.
     */
    public Object Body;

    public Request(String messageType) {
        this.MessageType = messageType;
    }

    public String toJSON() {
        return new Gson().toJson(this);
    }
}
