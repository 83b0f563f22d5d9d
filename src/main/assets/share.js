/* Adds a share control that hands the open conversation to the app as JSON. */
(function () {
    var button = document.createElement("button");
    button.textContent = "Share";
    button.style.cssText = "position:fixed;top:8px;right:8px;z-index:1000";
    button.onclick = function () {
        var messages = [];
        document.querySelectorAll(".text-base").forEach(function (message) {
            messages.push({text: message.innerText});
        });
        JSInterface.shareConversation(JSON.stringify({user: "", messages: messages}));
    };
    document.body.appendChild(button);
})();
