/* Adds a share control that hands the open conversation to the app as JSON. */
voiceGptAddControl("Share", 8, function () {
    var messages = [];
    document.querySelectorAll(".text-base").forEach(function (message) {
        messages.push({text: voiceGptText(message)});
    });
    JSInterface.shareConversation(JSON.stringify({user: "", messages: messages}));
});
