package app.sdk.bridge;

/** Handed to InitCallbackAdapter by MpsdkApi.init; holds nothing the adapter reads. */
public class SingletonHolder {
}
