/*
 * Stand-in of the image host the game's share data and the WeChat user info point at: the images in
 * data/img/ (share thumbnails, avatars) at https://cdn.example/img/<file>.
 */
package platform;

final class ShareEndpoints {
    private ShareEndpoints() {
    }

    static void register() {
        PlatformServer.route("cdn.example/img/", r -> {
            String name = "img/" + r.path.substring("/img/".length());
            return PromoEndpoints.has(name) ? PlatformServer.dataBytes(name) : null;
        });
    }
}
