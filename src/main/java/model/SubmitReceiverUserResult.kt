package model

/**
 * Sent under "SUBMIT_RECEIVER_USER" once the receivers screen has saved the chosen receivers; the
 * receivers themselves are read back from MessageCache.
 */
class SubmitReceiverUserResult
