/* Adds a control that asks the app to erase the prompt. */
(function () {
    var button = document.createElement("button");
    button.textContent = "Erase";
    button.style.cssText = "position:fixed;top:8px;right:220px;z-index:1000";
    button.onclick = function () { JSInterface.erasePrompt(); };
    document.body.appendChild(button);
})();
