// Loaded into a news body by BacaWebViewClient: a tap on an image goes to the app's image viewer
// through the "imagelistener" bridge (JsImageBridge).
function init() {
    var images = document.getElementsByTagName("img");
    for (var i = 0; i < images.length; i++) {
        images[i].onclick = function() {
            window.imagelistener.onImgClickListener(this.src);
        };
    }
}
