/* Page helpers that the app calls; voiceGptConfig is the prelude that ConfigLoadTask builds.
   CustomWebView joins the lines of this file into one, so only block comments are used. */
var voiceGptAnswers = function () {
    return document.querySelectorAll(".bg-gray-50 > .text-base");
};
/* An answer's own text: the icons that voiceGptAddIcons appended are taken out while it is read. */
var voiceGptText = function (answer) {
    var icons = answer.querySelectorAll("[class^='voicegpt-']");
    icons.forEach(function (icon) { icon.remove(); });
    var text = answer.innerText;
    icons.forEach(function (icon) { answer.appendChild(icon); });
    return text;
};
var voiceGptAddIcons = function (kind, label, onTap) {
    voiceGptAnswers().forEach(function (answer) {
        if (answer.querySelector(".voicegpt-" + kind)) {
            return;
        }
        var icon = document.createElement("button");
        icon.className = "voicegpt-" + kind;
        icon.textContent = label;
        icon.onclick = function () { onTap(voiceGptText(answer)); };
        answer.appendChild(icon);
    });
};
function startSpeakerIcons() {
    setInterval(function () {
        voiceGptAddIcons("speaker", "\uD83D\uDD0A", function (text) { JSInterface.speak(text); });
        document.querySelectorAll(".voicegpt-speaker").forEach(function (icon) {
            icon.oncontextmenu = function (event) { event.preventDefault(); JSInterface.pickVoice(); };
        });
    }, 1000);
}
function startCopyIcons() {
    setInterval(function () {
        voiceGptAddIcons("copy", "\uD83D\uDCCB", function (text) { navigator.clipboard.writeText(text); });
    }, 1000);
}
function setDarkMode() {
    document.documentElement.classList.add("dark");
    document.documentElement.classList.remove("light");
}
function setLightMode() {
    document.documentElement.classList.add("light");
    document.documentElement.classList.remove("dark");
}
function addNewLineAtCurrentPos() {
    var textarea = document.forms[0].elements[0];
    var position = textarea.selectionStart;
    textarea.value = textarea.value.substring(0, position) + "\n" + textarea.value.substring(textarea.selectionEnd);
    textarea.setSelectionRange(position + 1, position + 1);
    textarea.focus();
}
/* A fixed button on the page; share.js, search.js and erase.js each add one. */
function voiceGptAddControl(label, right, onTap) {
    var button = document.createElement("button");
    button.textContent = label;
    button.style.cssText = "position:fixed;top:8px;right:" + right + "px;z-index:1000";
    button.onclick = onTap;
    document.body.appendChild(button);
}
if (typeof voiceGptConfig !== "undefined" && voiceGptConfig.darkMode) {
    setDarkMode();
}
/* Auto-refresh: a page that shows an error is reloaded (1); otherwise the loader is closed (0). */
setInterval(function () {
    var failed = document.body && /An error occurred|Something went wrong/.test(document.body.innerText);
    JSInterface.refresh(failed ? 1 : 0);
}, 5000);
