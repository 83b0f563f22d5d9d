/* Adds a control that asks the app to erase the prompt. */
voiceGptAddControl("Erase", 220, function () { JSInterface.erasePrompt(); });
