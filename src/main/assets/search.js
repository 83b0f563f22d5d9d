/* Adds a control that opens the app's online context dialog. */
(function () {
    var button = document.createElement("button");
    button.textContent = "Online Context";
    button.style.cssText = "position:fixed;top:8px;right:80px;z-index:1000";
    button.onclick = function () { JSInterface.openOnlineContext(); };
    document.body.appendChild(button);
})();
