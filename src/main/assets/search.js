/* Adds a control that opens the app's online context dialog. */
voiceGptAddControl("Online Context", 80, function () { JSInterface.openOnlineContext(); });
