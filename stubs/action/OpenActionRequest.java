// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package action;

public class OpenActionRequest {
    public OpenActionRequest() { }
    public boolean preferActivityContext;
    public action.ActionCallbackHolder callbackHolder;
}
