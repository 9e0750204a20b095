/*
 * Stand-in of the image host that the game's share data and the WeChat user info point at: the images
 * in data/img/ (share pictures at https://cdn.example/img/<file>, WeChat avatars at
 * https://cdn.example/head/<user>.png).
 */
package platform;

final class ShareEndpoints {
    private ShareEndpoints() {
    }

    static void register() {
        PlatformServer.Endpoint img = r -> {
            String name = "img/" + r.path.substring(r.path.lastIndexOf('/') + 1);
            return PromoEndpoints.has(name) ? PlatformServer.dataBytes(name) : null;
        };
        PlatformServer.route("cdn.example/img/", img);
        PlatformServer.route("cdn.example/head/", img);
    }
}
