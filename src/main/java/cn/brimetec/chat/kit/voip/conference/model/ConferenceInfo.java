package cn.brimetec.chat.kit.voip.conference.model;

public class ConferenceInfo {
}
