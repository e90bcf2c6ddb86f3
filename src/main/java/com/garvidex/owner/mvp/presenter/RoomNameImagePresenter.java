package com.garvidex.owner.mvp.presenter;

/**
 * Saves the room's photos with UploadRoomPicturesPresenter's request.
 */
public class RoomNameImagePresenter extends UploadRoomPicturesPresenter {
}
