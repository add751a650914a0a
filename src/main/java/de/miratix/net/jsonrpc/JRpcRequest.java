/*
 * Turns an RpcRequest, whose params are held as a JSON string, into a request that carries those
 * params as a parsed Gson JsonObject.
 */
package de.miratix.net.jsonrpc;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.miratix.net.business.ICare;
import de.miratix.net.halarious.core.HalResource;

public class JRpcRequest implements HalResource, ICare {
    public String id;
    public String jsonrpc;
    public String method;
    public JsonObject params;

    public static JRpcRequest fromObject(RpcRequest uploadMissionRpcRequest) {
        JRpcRequest rpcRequest = new JRpcRequest();
        rpcRequest.jsonrpc = uploadMissionRpcRequest.jsonrpc;
        rpcRequest.id = uploadMissionRpcRequest.id;
        rpcRequest.method = uploadMissionRpcRequest.method;
        // Gson throws if paramsString is not valid JSON or if its top level is not a JSON object.
        rpcRequest.params = new JsonParser().parse(uploadMissionRpcRequest.paramsString).getAsJsonObject();

        return rpcRequest;
    }
}
