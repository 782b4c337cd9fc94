/*
 * Demonstrates a chat client round trip. It reads the API key from the environment and builds a
 * client. It sends one standalone prompt, then runs a two-turn conversation in which the first
 * reply is appended as an assistant message before the next user question, and logs each answer.
 */
package com.fenrizo.createfisheryindustry.api;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Claude API 使用示例
 * 展示如何在你的模组中使用 ClaudeApiClient
 */
public class ClaudeApiExample {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * 示例：简单对话
     */
    public static void exampleUsage() {
        // 从环境变量获取 API 密钥
        String apiKey = System.getenv("ANTHROPIC_API_KEY");

        // A null or empty key returns before any client exists, so there is nothing to close on
        // this path.
        if (apiKey == null || apiKey.isEmpty()) {
            LOGGER.warn("未找到 ANTHROPIC_API_KEY 环境变量，请设置你的API密钥");
            return;
        }

        // 创建客户端
        ClaudeApiClient client = new ClaudeApiClient(apiKey, "claude-3-5-sonnet-20241022");

        // The finally block closes the client even when one of the calls throws.
        try {
            // 示例 1: 简单消息
            String response = client.sendSimpleMessage("你好，请介绍一下Java编程语言", 1000);
            if (response != null) {
                LOGGER.info("Claude回复: {}", response);
            } else {
                LOGGER.error("未能获取Claude的回复");
            }

            // 示例 2: 多轮对话
            List<ClaudeApiClient.ClaudeMessage> messages = new ArrayList<>();
            messages.add(new ClaudeApiClient.ClaudeMessage("user", "什么是Minecraft模组开发？"));

            ClaudeApiClient.ClaudeApiResponse apiResponse = client.sendMessage(
                messages,
                2000,
                "你是一个专业的Minecraft模组开发助手。"
            );

            // Checks for a null response, a null content list and an empty list before reading
            // element 0, since get(0) on an empty list throws.
            if (apiResponse != null && apiResponse.content != null && !apiResponse.content.isEmpty()) {
                String assistantReply = apiResponse.content.get(0).text;
                LOGGER.info("Claude回复: {}", assistantReply);

                // 继续对话
                messages.add(new ClaudeApiClient.ClaudeMessage("assistant", assistantReply));
                messages.add(new ClaudeApiClient.ClaudeMessage("user", "如何创建一个新的方块？"));

                // This follow-up uses the overload without the system prompt argument.
                ClaudeApiClient.ClaudeApiResponse followUpResponse = client.sendMessage(messages, 2000);
                if (followUpResponse != null && followUpResponse.content != null
                        && !followUpResponse.content.isEmpty()) {
                    LOGGER.info("Claude继续回复: {}", followUpResponse.content.get(0).text);
                }
            }

        } finally {
            // 使用完毕后关闭客户端
            client.close();
        }
    }

}
