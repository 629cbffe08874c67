#!/usr/bin/env python3
# Stand-in for the app's back-end servers (ad config / center API, tools, weather, feedback,
# agreement pages) for local runs and tests. The app is pointed here with -Dapp.server=<base>.
# Answers come from the files in data/; every non-admin request is recorded for inspection.
#
#   python3 stubs/server/server.py [--port 8765]
#
# Admin: GET /_admin/ping, GET|POST /_admin/settings (POST merges a JSON object),
#        POST /_admin/reset, GET /_admin/received[?path=/exact/path]
import argparse
import datetime
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
AD_FIELDS = ["adOpen", "splash_frist1_Ad", "splash_frist2_Ad", "interstitial_tab1_Ad",
             "interstitial_tab2_Ad", "interstitial_tab3_Ad", "interstitial_tab4_Ad",
             "interstitial_tab5_Ad", "banner_wode_Ad", "navite_home_Ad", "navite_second_Ad",
             "navite_tool_Ad", "rewardVideo_info_Ad"]
BLOCK_FIELDS = ["haveSimMode", "developerMode", "developerUsbMode", "vpnMode",
                "agreementTimeoutMode"]
REPORT_PATHS = {"/center-api/appBlockArea/blockUpUser", "/center-api/appUser/v2/saveAppUserInfo",
                "/center-api/appUser/saveOaIdInfo"}
AGREEMENTS = {"UserAgreement", "PrivacyPolicy", "SDKAgreement"}
WEEKDAYS = ["周一", "周二", "周三", "周四", "周五", "周六", "周日"]

lock = threading.Lock()
settings = {}
received = []


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


def reset():
    with lock:
        settings.clear()
        settings.update(load("settings.json"))
        received.clear()


def flat(qs):
    return {k: v[0] if len(v) == 1 else v for k, v in parse_qs(qs, keep_blank_values=True).items()}


def parse_body(raw, ctype):
    if not raw:
        return None
    text = raw.decode("utf-8", "replace")
    if "json" in ctype:
        try:
            return json.loads(text)
        except ValueError:
            return text
    if "x-www-form-urlencoded" in ctype:
        return flat(text)
    return text


def dated(entry, day_offset):
    """Fills an empty date (yyyy-MM-dd) / week with today + day_offset."""
    day = datetime.date.today() + datetime.timedelta(days=day_offset)
    entry = dict(entry)
    if not entry.get("date"):
        entry["date"] = day.isoformat()
    if "week" in entry and not entry["week"]:
        entry["week"] = WEEKDAYS[day.weekday()]
    return entry


def feedback(body):
    body = body if isinstance(body, dict) else {}
    if not str(body.get("feedbackContent") or "").strip():
        return {"code": 1, "msg": "反馈内容不能为空"}
    if not str(body.get("tel") or "").strip():
        return {"code": 1, "msg": "联系方式不能为空"}
    return {"code": 0, "msg": "反馈成功"}


def find_tool_name(path):
    for group in load("tools.json"):
        for tool in group.get("tools", []):
            if urlsplit(tool.get("url", "")).path == path:
                return tool.get("name")
    return None


class Handler(BaseHTTPRequestHandler):
    server_version = "StubServer/1.0"

    def send(self, status, payload, ctype="application/json; charset=utf-8"):
        if isinstance(payload, (dict, list)):
            payload = json.dumps(payload, ensure_ascii=False)
        data = payload.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.handle_any()

    def do_POST(self):
        self.handle_any()

    def handle_any(self):
        url = urlsplit(self.path)
        path, query = url.path, flat(url.query)
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        body = parse_body(raw, (self.headers.get("Content-Type") or "").lower())
        if path.startswith("/_admin/"):
            return self.admin(path, query, raw)
        with lock:
            received.append({"method": self.command, "path": path, "query": query, "body": body})
            current = dict(settings)
        ok = {"code": 0, "msg": "ok"}
        if path == "/center-api/appSwitch/getAdConfig":
            self.send(200, {**ok, "data": {k: current.get(k, 0) for k in AD_FIELDS}})
        elif path == "/center-api/appBlockArea/queryAppBlockArea":
            self.send(200, {**ok, "data": {k: current.get(k, 0) for k in BLOCK_FIELDS}})
        elif path in REPORT_PATHS:
            self.send(200, ok)
        elif path == "/center-api/appUserFeedback/add":
            self.send(200, feedback(body))
        elif path == "/h5/api/tools/groupByType":
            self.send(200, {"code": 200, "msg": "success", "data": load("tools.json")})
        elif path == "/laidian/api/weather/today":
            self.send(200, {"code": 200, "msg": "success", "data": dated(load("weather_today.json"), 0)})
        elif path == "/laidian/api/weather/sevenDay":
            days = [dated(d, i) for i, d in enumerate(load("weather_seven_day.json"))]
            self.send(200, {"code": 200, "msg": "success", "data": days})
        elif path == "/center-api/agreement/page" and query.get("linkFlag") in AGREEMENTS:
            with open(os.path.join(DATA, "agreement", query["linkFlag"] + ".html"), encoding="utf-8") as f:
                self.send(200, f.read(), "text/html; charset=utf-8")
        elif path.startswith("/tools/") and find_tool_name(path):
            name = find_tool_name(path)  # pages behind the tool links, in case they get rewritten too
            self.send(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head>"
                           "<body><h2>%s</h2><p>示例工具页面</p></body></html>" % (name, name),
                      "text/html; charset=utf-8")
        else:
            self.send(404, {"code": 404, "msg": "not found"})

    def admin(self, path, query, raw):
        if path == "/_admin/ping":
            self.send(200, "ok", "text/plain; charset=utf-8")
        elif path == "/_admin/settings" and self.command == "POST":
            try:  # JSON whatever the Content-Type says (plain `curl -d` sends a form type)
                body = json.loads(raw.decode("utf-8"))
            except ValueError:
                body = None
            if not isinstance(body, dict):
                return self.send(400, {"code": 400, "msg": "expected a JSON object"})
            with lock:
                settings.update(body)
                self.send(200, dict(settings))
        elif path == "/_admin/settings":
            with lock:
                self.send(200, dict(settings))
        elif path == "/_admin/reset" and self.command == "POST":
            reset()
            self.send(200, {"code": 0, "msg": "reset"})
        elif path == "/_admin/received":
            with lock:
                items = [r for r in received if "path" not in query or r["path"] == query["path"]]
            self.send(200, items)
        else:
            self.send(404, {"code": 404, "msg": "not found"})

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))


def main():
    parser = argparse.ArgumentParser(description="Local stand-in for the app's back-end servers")
    parser.add_argument("--port", type=int, default=8765)
    args = parser.parse_args()
    reset()
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("server listening on 127.0.0.1:%d" % httpd.server_address[1], flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        httpd.server_close()


if __name__ == "__main__":
    main()
